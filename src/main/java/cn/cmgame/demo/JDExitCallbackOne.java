/*
 * Exit-dialog callback for the billing SDK: confirming ends the process with System.exit(0), and
 * cancelling shows a short toast on JDServer.mycontext, which must already be set.
 */
package cn.cmgame.demo;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

class JDExitCallbackOne implements GameInterface.GameExitCallback {

	@Override
	public void onCancelExit() {
		Toast.makeText(JDServer.mycontext, "取消退出", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onConfirmExit() {
		System.exit(0);
	}
	
}
