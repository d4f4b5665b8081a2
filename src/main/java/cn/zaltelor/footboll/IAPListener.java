/*
 * Receives purchase results from the MM purchase SDK for the Main activity. onBillingFinish
 * reports success or failure to native code through returnPayResult and posts a readable summary
 * to the IAPHandler. The other callbacks are left empty.
 */
package cn.zaltelor.footboll;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private Main context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast means any Context that is not a Main throws ClassCastException here.
		this.context = (Main) context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onBillingFinish(String code, HashMap info) {
		String result = "订购结果：订购成功";

		// The message is built up front and sent on every path, with BILL_FINISH as its what.
		Message message = this.iapHandler.obtainMessage(IAPHandler.BILL_FINISH);

		// Only these three result codes count as success; any other code reports -1 to native code
		// and builds the text from Purchase.getReason.
		if (!"1030000".equalsIgnoreCase(code) && !"1020000".equalsIgnoreCase(code) && !"1090003".equalsIgnoreCase(code))
		{
			context.returnPayResult(-1, 0);
			result = "订购结果:" + Purchase.getReason(code) + ",ResultId:" + 0 + ",";
		} else if (info != null) {
			String leftDay = (String) info.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftDay;
			}

			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
				result = result + ",OrderID ： " + orderID;
			String paycode = (String) info.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0)
				result = result + ",Paycode:" + paycode;
			String tradeID = (String) info.get("TradeID");
			if (tradeID != null && tradeID.trim().length() != 0)
				result = result + ",tradeID:" + tradeID;
			String orderType = (String) info.get("OrderType");
			if (orderType != null && orderType.trim().length() != 0)
				result = result + ",ORDERTYPE:" + orderType;
			result = result + ",ResultId:" + 1 + ",";

			// Reports the paycode last stored by Main.Pay, so Pay(..., 3) leads to
			// returnPayResult(3, 1).
			context.returnPayResult(this.context.getPaycode(), 1); 
		}

		System.out.println(result);
		message.obj = result;
		message.sendToTarget();
	}

	public void onInitFinish(String code) {
	}

	public void onQueryFinish(String code, HashMap<String, Object> arg1) {
	}

	public void onUnsubscribeFinish(String arg1) {
	}
}
