/*
 * Same exit behavior as JDExitCallbackOne: confirm ends the process via System.exit(0), and cancel
 * toasts on JDServer.mycontext, so initJDSDK must run first.
 */
package cn.cmgame.demo;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

class JDExitCallbackTwo implements GameInterface.GameExitCallback {

	@Override
	public void onConfirmExit() {
		System.exit(0);
	}

	@Override
	public void onCancelExit() {
		Toast.makeText(JDServer.mycontext, "取消退出", Toast.LENGTH_SHORT).show();		
	}
	
}
