/*
 * On app start, loads the megjb native library, registers the crash handler with the application
 * context, then initializes the Unipay SDK, printing a line before and after.
 */
package cn.cmgame.demo;

import android.app.Application;

import com.dorvitia.mypay.CrashHandler;
import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {System.out.println("初始化");
		System.loadLibrary("megjb");
		CrashHandler crash = CrashHandler.getInstance();
		// 注册crash
		crash.init(getApplicationContext()); 
		
		Utils.getInstances().initSDK(this,new Utils.UnipayPayResultListener(){
			@Override
			public void PayResult(String paycode, int resultcode,int flag, String extra) {
				// 计费回调函数
			}});
		System.out.println("初始化完成");
		
	}

}
