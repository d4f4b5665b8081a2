/*
 * Listener for purchase SDK callbacks. Init results are handed to IAPHandler as an INIT_FINISH
 * message, while billing results are reduced to one integer stored in the "epay_share" preferences
 * under "FeeResult", where other code can read it. Most other callbacks are left empty.
 */
package com.zentezo.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.dorvitia.mypay.MymmPay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private IAPHandler iapHandler;

	private MMPay mmPay;

	public IAPListener(Context context, IAPHandler iapHandler, MMPay mmPay) {
		this.mmPay = mmPay;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(String code, HashMap info) {

		String result = "订购结果：订购成功";

		int resultCode = 1;
		iapHandler.obtainMessage(IAPHandler.BILL_FINISH);
		// Only these three codes take the success branch; any other code, including null, goes to
		// the failure branch, since equalsIgnoreCase(null) is false.
		if ("1030000".equalsIgnoreCase(code)
				|| "1020000".equalsIgnoreCase(code)
				|| "1090003".equalsIgnoreCase(code)) {
			// 订购流程已经成功完成、订购结果未知或者已经订购成功

			if (info != null) { // 有计费信息返回
				// Each field is appended only when present and not blank; e.g. with only OrderId
				// "A1" present, the text gains ",OrderID ： A1" and then ",ResultId:1,".
				String leftDay = (String) info.get("LeftDay");
				if (leftDay != null && leftDay.trim().length() != 0) {
					result += ",剩余时间 ： " + leftDay;
				}

				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}

				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}

				String tradeID = (String) info.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeID:" + tradeID;
				}
				String ordertype = (String) info
						.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result += ",ORDERTYPE:" + ordertype;
				}

				result += ",ResultId:" + resultCode + ",";
				// Success is stored only when info is non-null; a success code with null info
				// writes nothing and leaves the previous FeeResult in place.
				setFeeResult(mmPay.activity, 101);
			}
		} else {
			resultCode = 0;
			result = "订购结果:" + Purchase.getReason(code) + ",ResultId:" + resultCode
					+ ",";
			// Every failure code writes 109, overwriting any earlier result.
			setFeeResult(mmPay.activity, 109);
		}

	}


	/**
	 * commit writes synchronously before returning, and each call replaces the single FeeResult
	 * value, so the last call wins.
	 */
	public static void setFeeResult(Context context, int id) {
		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("epay_share", Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = mySharedPreferences.edit();
		localEditor.putInt("FeeResult", id);
		localEditor.commit();
	}

	@Override
	public void onInitFinish(String code) {
		// The text goes in obj because IAPHandler casts obj to String; sendToTarget queues the
		// message on the handler's thread.
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
		System.out.println(result);
	}

	@Override
	public void onQueryFinish(String code, HashMap arg1) {
		
	}

	@Override
	public void onUnsubscribeFinish(String code) {
		String result = "退订结果： "
		+ Purchase.getReason(code);
		System.out.println(result);
		// A static call on MymmPay, independent of the mmPay field held by this listener.
		MymmPay.dismissProgressDialog();
	}

	public void doPaySuccess(int payResult) {
		
	}

}
