/* Stand-in for Unicom's SDK loader: it keeps the pay-result listener; nothing bills through it. */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static Utils instance;
	public UnipayPayResultListener listener;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultcode, int flag, String extra);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener payResultListener) {
		listener = payResultListener;
	}
}
