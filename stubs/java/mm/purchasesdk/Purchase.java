/*
 * Stand-in for the MM purchase SDK's Purchase, which is not to be had here. Only the members this
 * project calls. It bills nothing: order answers unpaid unless a test's own call has switched it
 * to paid with setPaid(true).
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final String INIT_OK = "100";
	public static final String ORDER_OK = "1030000";
	public static final String ORDER_UNPAID = "401";

	private static Purchase instance;
	private static boolean paid;
	private int orders;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: makes the following orders succeed (true) or fail (false). */
	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	/**
	 * Calls back at once with order and trade ids built from a counter, whereas the real SDK first
	 * shows its own order screen.
	 */
	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		orders++;
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("Paycode", paycode);
		info.put("OrderId", "order" + orders);
		info.put("TradeID", "trade" + orders);
		listener.onBillingFinish(ORDER_OK, info);
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		}
		if (ORDER_OK.equals(code)) {
			return "订购成功";
		}
		if (ORDER_UNPAID.equals(code)) {
			return "未付费";
		}
		return "未知结果";
	}
}
