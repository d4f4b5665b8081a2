/*
 * Static entry point for the purchase flow. initMMSDK stores the context and initializes the
 * library, and order derives an order ID and starts a purchase with the singleton as listener,
 * whose callbacks only print. The progress dialog is built from the stored context, so initMMSDK
 * must run first.
 */
package com.zentezo.demo;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.PaySuccessInterface;

import mm.purchasesdk.Purchase;

public class KZDBZMMdemo implements PaySuccessInterface {

	private static ProgressDialog mProgressDialog;
	public static Context context;
	public static String orderID;
	public static KZDBZMMdemo instance;
	public static int paycode;
	public static Purchase purchase;

	/**
	 * Created on first call and reused, so every order reports to the same listener.
	 */
	public static KZDBZMMdemo getInatance() {
		if (instance == null) {
			instance = new KZDBZMMdemo();
		}
		return instance;
	}

	public static void initMMSDK(Context contx) {

		context = contx;
		MymmPay.getInstance().init(contx);
	}

	public static void order(String code) {
		// Keeps the last two characters behind a "0", e.g. "30000828533901" gives "001"; a code
		// shorter than two characters throws StringIndexOutOfBoundsException.
		orderID = "0" + code.substring(code.length() - 2, code.length());
		MymmPay.getInstance().payAll(getInatance(), code, 1);
	}

	private static void showProgressDialog() {
		// The dialog is built once with the context present at that moment; later calls only show
		// it again if it is hidden.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}

	}

	public static void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

	}

	public static void test(Context context) {
		
		KZDBZMMdemo.initMMSDK(context);
	}

	@Override
	public void doPaySuccess(int payResult) {
		System.out.println("demosuc");
	}

	@Override
	public void doPayFalse(int payResult) {
		System.out.println("demofalse");

	}

}
