/*
 * Cocos2d-x activity that sells items through the MM purchase SDK. Native code calls Pay, which
 * records the paycode and posts a message. The handler built in onCreate shows a confirm dialog
 * and, on Buy, orders the matching consume code with IAPListener. That listener later reads the
 * paycode back via getPaycode. onCreate must run first, since it creates the handler, the listener
 * and the Purchase instance.
 */
package cn.zaltelor.footboll;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Main extends Cocos2dxActivity {
	public static Handler handle;
	public String[] shopMessages = { "是否购买开通全部关卡   4元", "是否购买跳过此关       2元",
			"是否购买球员巴神       1元", "是否购买球员小内内     2元", "是否购买球员小小罗     3元",
			"是否购买球员小西西     4元" };

	static {
		System.loadLibrary("crazyboom");
	}

	private static Context context;

	public static Main instance;

	private static IAPListener mListener;
	public static Purchase purchase;

	private static final String APPKEY = "YOUR_APP_KEY";
	private static final String APPID = "YOUR_APP_ID";
	/**
	 * Format for consume codes: APPID followed by a two-digit number.
	 */
	public static final String GB_CONSUME_CODE = APPID + "%02d";

	private ProgressDialog mProgressDialog;

	static int paycode;

	public void dismissProgressDialog() {
		if (this.mProgressDialog != null
				&& this.mProgressDialog.isShowing()) {
			this.mProgressDialog.dismiss();
		}
	}

	public int getPaycode() {

		return paycode;
	}

	public static native void returnPayResult(int resultCode, int code);

	/**
	 * Defers all UI work to handle; if onCreate has not run, handle is null and the
	 * NullPointerException is caught and printed.
	 */
	public static void Pay(String consumeCodeForAll, int code) {
		try {

			Message msg = handle.obtainMessage();
			msg.what = 1;
			msg.obj = consumeCodeForAll;
			msg.arg1 = code;
			paycode = code;
			handle.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Handler getHandel() {
		return handle;
	}

	private String readPaycode() {
		SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
		return data.getString("", "");
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SGGameSdk.setCurrentActivity(this);
		context = this;
		SGGameSdk.setCurrentCannel(SGGameSdk.G_CANNEL_MM);

		handle = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 1:
					// arg1 selects both the consume code and the dialog text. Code 1 formats the
					// number 07 and shows shopMessages[0]. Codes outside 1 to 6 throw an index
					// error that the surrounding catch prints, so no dialog appears.
					final String consumeCode = String.format(GB_CONSUME_CODE, msg.arg1 + 6);
					System.out.println(consumeCode);
					try {
						new AlertDialog.Builder(context)
								.setMessage(shopMessages[msg.arg1 - 1])
								.setPositiveButton("购买",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int which) {
												try {
													purchase.order(context,
															consumeCode,
															mListener);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}).setNegativeButton("取消", null).show();
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				}
			}
		};
		// The listener needs this activity as a Main and a new IAPHandler, and the same listener
		// is passed both to init and to every order.
		mListener = new IAPListener(this, new IAPHandler(this));

		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
			purchase.init(context, mListener);
		} catch (Exception e) {
		}
	}
}
