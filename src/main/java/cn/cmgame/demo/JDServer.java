/*
 * Bridges game purchases to MymmPay. initJDSDK stores the context and initializes the pay SDK, and
 * order maps a game item id to a three-digit billing index and starts payment. The pay SDK then
 * calls doPaySuccess or doPayFalse on the shared instance. The last requested index is kept in the
 * static billingIndex, so a success callback delivers the item of the most recent order.
 */
package cn.cmgame.demo;

import android.content.Context;
import android.util.Log;

import com.cafgame.residentzombies.StartActivity;
import com.cafgame.residentzombies.a_2;
import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.PaySuccessInterface;

public class JDServer implements PaySuccessInterface{
	public static Context mycontext;
	public static String billingIndex;
	public static JDServer jds;
	

	public static void initJDSDK(Context context){		
		Log.i("TEST","开始初始化");
		mycontext=context;
		MymmPay.getInstance().init(context);

		Log.i("TEST","开始初始化结束");
		
	}
	

	
	/**
	 * Maps the pending billingIndex back to the item slot passed to StartActivity; for example
	 * "002" grants slot 0, "008" grants slot 9 and "009" grants slot 10, and an index with no
	 * branch grants nothing.
	 */
	private static void PaySuccessCode() {
		if(billingIndex.equals("002")){
			StartActivity.endPurchaseGameItem(0, a_2.a[0]);		
		}
		if(billingIndex.equals("003")){
			StartActivity.endPurchaseGameItem(1, a_2.a[1]);	
		}
		if(billingIndex.equals("004")){
			StartActivity.endPurchaseGameItem(2, a_2.a[2]);	
		}
		if(billingIndex.equals("005")){
			StartActivity.endPurchaseGameItem(3, a_2.a[3]);	
		}
		if(billingIndex.equals("006")){
			StartActivity.endPurchaseGameItem(4, a_2.a[4]);	
		}
		if(billingIndex.equals("007")){
			StartActivity.endPurchaseGameItem(5, a_2.a[5]);	
		}
		if(billingIndex.equals("008")){
			StartActivity.endPurchaseGameItem(9, a_2.a[9]);	
		}
		if(billingIndex.equals("009")){
			StartActivity.endPurchaseGameItem(10, a_2.a[10]);	
		}
	}

	public static JDServer getInstance() {
		if(jds==null){
			jds=new JDServer();
		}
		return jds;
		
	}


	/**
	 * Only code 4 starts the pay SDK's exit flow; any other value does nothing.
	 */
	public static void myJDexit(int i) {
		if(i == 4){
			MymmPay.getInstance().exitGame();
			
		} 		
	}
	
	
	/**
	 * Adds one and zero-pads to three digits: 1 gives "002", and 9 gives "010".
	 */
	private static String getBillingIndex(int id) {
		if(id<9){
			return "00"+(id+1);
		}else{
			return "0"+(id+1);
		}
	}
	
	
	/**
	 * Trace: id 5 gives rid 6 and index "007"; id 9 becomes rid 7 and index "008"; id 10 becomes
	 * rid 8 and index "009", which is billed under code "001" while billingIndex stays "009" for
	 * delivery.
	 */
	public static void order(int id){
		int rid=id+1;
		if(rid==10){
			rid=7;			
		}else if(rid==11){
			rid=8;
		}
		billingIndex=getBillingIndex(rid);
		if(billingIndex.equals("009")){
			MymmPay.getInstance().payAll(getInstance(), "001");
		} else {
			MymmPay.getInstance().payAll(getInstance(), billingIndex);
		}
		Log.i("TEST", "开始购买道具："+billingIndex);		
	}
	
	
	public void test(){
		initJDSDK(null);
		order(5);
		myJDexit(4);
	}



	@Override
	public void doPaySuccess(int result) {
		//处理计费点计费成功后下发道具的逻辑
		PaySuccessCode();
		
	}


	@Override
	public void doPayFalse(int result) {
		StartActivity.purchaseFailed();
		
	}
	
}
