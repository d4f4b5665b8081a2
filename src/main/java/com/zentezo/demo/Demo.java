/*
 * An activity that sets up the payment library with itself as both context and result listener,
 * then starts purchases. A tap anywhere on its blank view issues one payAll call, while doPay and
 * the static pay fire a series of payment calls with different argument forms. Results come back
 * through doPaySuccess and doPayFalse, which only print. The static context, instance and
 * goodsIndex are filled in onCreate, so pay and the click listener depend on onCreate having run
 * first.
 */
package com.zentezo.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.PaySuccessInterface;

import java.util.HashMap;

public class Demo extends Activity implements PaySuccessInterface {
	public static Context context = null;
	public static Demo instance;
	int count;
	Button button;
	public static int goodsIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A bare View fills the window, so the whole screen acts as the pay button once the
		// listener below is attached.
		View v = new View(this);
		setContentView(v);
		context = this;
		instance = this;
		// instance is assigned on the line above, so init receives this activity and not null;
		// init runs before any pay call can be triggered.
		MymmPay.getInstance().init(instance);
		goodsIndex = 1;
		v.setOnClickListener(new PayClickListener());
	}

	private class PayClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			// Uses the static instance, so results are reported back to this activity.
			MymmPay.getInstance().payAll(instance, "1334304");

		}

	}

	public void doPay() {
		MymmPay.getInstance().payAll(this, "30000828533901", 2);
		MymmPay.getInstance().payAll(this, 2, 0);
		MymmPay.getInstance().payAll(instance, 3);
		MymmPay.getInstance().payAll(instance, "004");
		MymmPay.getInstance().payAll(this, "30000828533905");

	}

	public static void pay(int book_id) {

		// The native payCallBack gets book_id before any library call is made.
		payCallBack(book_id);
		MymmPay.getInstance().pay(1, book_id);

		MymmPay.getInstance().payStr("001");
		MymmPay.getInstance().payOrder("001");
		// While goodsIndex still holds the 1 set in onCreate, this call repeats pay(1, book_id)
		// from above.
		MymmPay.getInstance().pay(goodsIndex, book_id);
		MymmPay.getInstance().exitGame();
	}

	private static native void payCallBack(int book_id);

	public void onBillingFinish(int code, HashMap arg1) {

	}

	@Override
	public void doPaySuccess(int payresult) {
		System.out.println("payresult");

		// Each code from 0 to 8 prints its own tag, e.g. 3 prints "p3"; any other value prints
		// only "payresult".
		switch (payresult) {
		case 0:
			System.out.println("p0");
			break;
		case 1:
			System.out.println("p1");
			break;
		case 2:
			System.out.println("p2");
			break;
		case 3:
			System.out.println("p3");
			break;
		case 4:
			System.out.println("p4");
			break;
		case 5:
			System.out.println("p5");
			break;
		case 6:
			System.out.println("p6");
			break;
		case 7:
			System.out.println("p7");
			break;
		case 8:
			System.out.println("p8");
			break;
		default:
			break;
		}

	}

	@Override
	public void doPayFalse(int payresult) {
		System.out.println("demofalse");

	}

	public void doPaySuccess(String order) {

	}

	public void doPayFalse(String order) {

	}

	public void doSMSReslut(String res) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit;

		// For Back, super is skipped, so the activity's default Back handling does not run;
		// exitGame is called instead and false is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MymmPay.getInstance().exitGame();
			isExit = false;
		} else {
			System.out.println("onkeydown");
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

}
