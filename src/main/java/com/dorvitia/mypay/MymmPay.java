/*
 * Turns purchase requests into three-character billing codes, starts billing through GameInterface
 * and reports the outcome back to the game. Every pay path formats a code and hands it to
 * payOrder, which sets the shared static payId from the code and calls doBilling with this object
 * as callback. onResult then calls payResultSuccess or payResultFalse, which use that payId. init
 * must run first, because it supplies the Context for dialogs, toasts and billing and initializes
 * RecordOpreate.
 */
package com.dorvitia.mypay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.cpp.TestJni;

public class MymmPay implements GameInterface.IPayCallback{
	private String APPID = "0";
    /**
     * Static and shared across calls: set from the code in payOrder, read when the result arrives.
     */
    public static int payId;
    public Context context;
	public static MymmPay instance;
	public static ProgressDialog mProgressDialog;
	String mPaycode;
	PaySuccessInterface psif;
	/**
	 * Starts at 0, which leaves codes unchanged.
	 */
	int getBillingIndexStr2reduceNum = 0;

	public void init(Context ct)
	{
		context=ct;
		instance = this;
		RecordOpreate.getInstance().init(context);
		System.out.println("正在初始化");
		
		 GameInterface.initializeApp((Activity) context);
	}
	/**
	 * Lazily creates an instance whose context stays null until init is called on it.
	 */
	public static MymmPay getInstance()
	{
		if(instance==null){
			instance=new MymmPay();
		}
		return instance;
	}

	public void showProgressDialog() {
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
	public void exit() {
		System.exit(0);
	}

	public void payResultSuccess()
	{
		if(payId==1)
		{
			// Item 1 sets the jihuo flag, which payOrder checks to block buying code 001 again.
			RecordOpreate.getInstance().saveData(RecordOpreate.getInstance().jihuo,"true");
		}
		// payNum is indexed from zero, so payId 1 reads payNum[0].
		TestJni.payresult(TestJni.payNum[payId-1]);
		if(psif!=null) psif.doPaySuccess(payId);
	}
	
	public void payResultFalse()
	{
		if(psif!=null) psif.doPayFalse(payId);
	}
	public void getPayId(String paycode)
	{
		// Only the last two characters count: "012" gives payId 12.
		String digits=paycode.substring(paycode.length()-2, paycode.length());
		payId=Integer.valueOf(digits);
		System.out.println("getStringPayid"+payId);
	}
	


public String getBillingIndex(int index) {
	String id = APPID;
	// Pads to two digits after APPID and adds 1: index 0 gives "001", index 9 gives "010".
	return index < 9 ? id + "0" + (index + 1) : id + (index + 1);
}
public String getBillingIndex1(int index) {
	String id = APPID;
	// remap the index to the billing point order before formatting
	if (index == 13) {
		index = 0;
	} else if (index == 12) {
		index = 10;
	} else if (index >= 1 && index <= 6) {
		index += 3;
	} else if (index >= 7 && index <= 10) {
		index -= 6;
	}
	// Traced: 13 becomes 0 and "001", 12 becomes 10 and "011", 1 becomes 4 and "005", 7 becomes 1
	// and "002"; 0, 11 and values above 13 are not remapped.
	return index < 9 ? id + "0" + (index + 1) : id + (index + 1);
}
public String getBillingIndexStr1(String paycode) {

		String id = APPID;
		String digits=paycode.substring(paycode.length()-2, paycode.length());
		int index = Integer.valueOf(digits);
		if (index>1) {
			index-= getBillingIndexStr2reduceNum;
		}
		// Pads to two digits without adding 1, so "005" stays "005".
		return index < 10 ? id + "0" + index: id + index;

	}
public String getBillingIndexStr2(String paycode) {
String id = APPID;
String digits=paycode.substring(paycode.length()-2, paycode.length());
int index = Integer.valueOf(digits);
if (index>1) {
	index-= getBillingIndexStr2reduceNum;
}
return index < 10 ? id + "0" + index: id + index;

}

public void pay(int tipId, int setID) {
	// payOrder later overwrites payId from the formatted code, so pay(0, 0) ends with payId 1.
	payId = tipId - setID;
	String paycode = getBillingIndex(payId);
	mPaycode=paycode;
	payOrder(paycode);
}
public void payStr(String paycode)
{
	paycode=getBillingIndexStr1(paycode);
	mPaycode = paycode;
	payOrder(paycode);
}
public void payStr1(String paycode)
{
	paycode=getBillingIndexStr2(paycode);	
	mPaycode = paycode;
	payOrder(paycode);
}
public void payOrder(final String paycode) {
	System.out.println("----------------------paycode-----------------:" + paycode);
	getPayId(paycode);
	mPaycode = paycode;
	// Code 001 is a one-time purchase: once jihuo is saved as "true", a toast is shown and billing
	// is skipped.
	if(paycode.equals("001")){
		if (RecordOpreate.getInstance().getData(RecordOpreate.getInstance().jihuo).equals("true")) {
			Toast.makeText(context, "该商品已购买", Toast.LENGTH_SHORT).show();
			return;
		}
	}
	GameInterface.doBilling(context, true, true, paycode, null, this);
}
/**
 * payType 1 and 2 both use payStr, 3 uses payStr1; any other value only stores psif.
 */
public void payAll(PaySuccessInterface psif,Object payId,int payType)
{
	this.psif=psif;
	switch(payType)
	{
		case 0:
		{
			pay((Integer)payId, 0);
			break;
		}
		case 1:
		{
			payStr((String)payId);
			break;
		}
		case 2:
		{
			payStr((String)payId);
			break;
		}
		case 3:
		{
			payStr1((String)payId);
			break;
		}
	}
}

public void payAll(PaySuccessInterface psif,Object payId)
{
	int payType;
	// A String maps to payType 2, everything else to 0.
	if(payId instanceof Integer)
	{
		payType=0;
	}
	else if(payId instanceof String)
	{
		payType=2;
	}
	else {
		payType=0;
	}
	this.psif=psif;
	switch(payType)
	{
		case 0:
		{
			pay((Integer)payId, 0);
			break;
		}
		case 1:
		{
			payStr((String)payId);
			break;
		}
		case 2:
		{
			payStr((String)payId);
			break;
		}
		case 3:
		{
			payStr1((String)payId);
			break;
		}
	}
}
public void viewMore() {
	GameInterface.viewMoreGames(context);
}
public void exitGame() {
	// Confirming the exit prompt finishes the activity and ends the process.
	GameInterface.exit(context, new GameInterface.GameExitCallback() {
		@Override
		public void onConfirmExit() {
			((Activity) context).finish();

			System.exit(0);

		}

		@Override
		public void onCancelExit() {
			Toast.makeText(context, "取消退出", Toast.LENGTH_SHORT).show();
		}
	});
	
}
@Override
public void onResult(int resultCode, String id, Object obj) {
	// Code 1 counts as success; 2 and every other code are handled as failure.
	switch (resultCode) {
	case 1: // success
		payResultSuccess();
		Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT).show();
		

		break;
	case 2: // failed
		payResultFalse();
		Toast.makeText(context, "购买失败", Toast.LENGTH_SHORT).show();

		break;
	default:
		payResultFalse();
		Toast.makeText(context, "购买失败", Toast.LENGTH_SHORT).show();


		break;
	}

}
}
