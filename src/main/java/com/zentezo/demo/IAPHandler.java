/*
 * Handler that receives results the purchase listener posts to it, running them on the thread it
 * is bound to. Only INIT_FINISH does anything: it shows the string from msg.obj as a toast and
 * closes mmPay's progress dialog.
 */
package com.zentezo.demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	public Activity activity;
	public MMPay mmPay;

	public IAPHandler(Activity activity, MMPay mmPay) {
		this.activity = activity;
		this.mmPay = mmPay;
	}

	private void initShow(String result) {
		Toast.makeText(activity, "初始化：" + result, Toast.LENGTH_LONG).show();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			// obj must be a String, as onInitFinish sets it; any other type would throw
			// ClassCastException.
			String message = (String) msg.obj;
			initShow(message);
			mmPay.dismissProgressDialog();
			break;
		case BILL_FINISH:
			break;
		case QUERY_FINISH:
			break;
		case UNSUB_FINISH:
			break;
		}
	}
}
