/*
 * Starts the MM purchase SDK behind an indeterminate wait dialog. The constructor shows the
 * dialog, wires a handler and a listener to this instance, sets the app info and then calls init.
 * dismissProgressDialog closes the dialog and does nothing once the dialog is already gone.
 */
package com.zentezo.demo;

import android.app.Activity;
import android.app.ProgressDialog;

import mm.purchasesdk.Purchase;

public class MMPay {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public Activity activity;
	private ProgressDialog mProgressDialog;

	public MMPay(Activity activity) {
		this.activity = activity;
		mProgressDialog = new ProgressDialog(activity);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候.....");
		mProgressDialog.show();

		IAPHandler iapHandler = new IAPHandler(activity, this);
		IAPListener listener = new IAPListener(activity, iapHandler, this);
		Purchase purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
			purchase.init(activity, listener);
		} catch (Exception e) {
			// A failure in setAppInfo or init is only printed, and the wait dialog stays up.
			e.printStackTrace();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
