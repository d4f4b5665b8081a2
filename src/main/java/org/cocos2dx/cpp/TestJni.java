/*
 * Static helpers that log, return simple values or hand work to the UI thread of
 * AppActivity.context, alongside two native methods implemented outside Java; pay and toastShow
 * post Runnables so their calls run on that thread.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.widget.Toast;

import com.dorvitia.mypay.MymmPay;

public class TestJni {
	public static void func1() {
		Log.e("hello", "world");
	}

	public static int func2() {
		return 12345;
	}

	public static String func3(int i1) {
		String string = "get int value:" + i1;
		Log.e("yu", string);
		return string;
	}

	public static String func4(String string1) {
		Log.e("func4", "str");
		return string1;
	}

	public static int func5(int argc, int argv) {
		Log.e("func5", "a+b");

		return argc + argv;
	}

	public static native void payresult(
			int result);

	public static int[] payNum = { 1, 5, 11, 23, 36, 50, 65, 85 };

	public static void pay(final int index) {
		// The index is captured as final so the Runnable can use it later on the UI thread.
		AppActivity.context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				MymmPay.getInstance().pay(index, 0);
			}
		});
	}

	public static void toastShow(final String str) {
		AppActivity.context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(AppActivity.context, str, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	public static void androidLog(int a) {
		System.out.println("num:" + a);
	}

	public static native void exit();

	public static void exitGame() {
		MymmPay.getInstance().exitGame();
		System.out.println("exit");
	}

	public static int getRandom(int modNum) {

		// Math.random is in [0,1), so positive modNum gives 0 to modNum-1, e.g. 6 times 0.99 is
		// 5.94, cast to 5.
		return (int) (modNum * Math.random());

	}

	public static int getCurTime() {
		// Milliseconds divided by 1000 give whole seconds since the epoch, then narrowed to int.
		return (int) (System.currentTimeMillis() / 1000);
	}

}
