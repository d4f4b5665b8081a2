package cn.zaltelor.footboll;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private Main context;
	private IAPHandler iapHandler;

	public IAPListener(Context paramContext, IAPHandler paramIAPHandler) {
		this.context = ((Main)paramContext);
		this.iapHandler = paramIAPHandler;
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

		Message message = this.iapHandler.obtainMessage(10001);

		if ((!("1030000".equalsIgnoreCase(code))) && (!("1020000".equalsIgnoreCase(code))) && (!("1090003".equalsIgnoreCase(code))))
		{
			context.returnPayResult(-1, 0);
			result = "订购结果:" + Purchase.getReason(code) + ",ResultId:" + 0 + ",";
		} else if (info != null) {
			String str1 = (String)info.get("LeftDay");
			if ((str1 != null) && (str1.trim().length() != 0)) {
				result = result + ",剩余时间 ： " + str1;
			}

			String str2 = (String)info.get("OrderId");
			if ((str2 != null) && (str2.trim().length() != 0))
				result = result + ",OrderID ： " + str2;
			String str3 = (String)info.get("Paycode");
			if ((str3 != null) && (str3.trim().length() != 0))
				result = result + ",Paycode:" + str3;
			String str4 = (String)info.get("TradeID");
			if ((str4 != null) && (str4.trim().length() != 0))
				result = result + ",tradeID:" + str4;
			String str5 = (String)info.get("OrderType");
			if ((str5 != null) && (str5.trim().length() != 0))
				result = result + ",ORDERTYPE:" + str5;
			result = result + ",ResultId:" + 1 + ",";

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
