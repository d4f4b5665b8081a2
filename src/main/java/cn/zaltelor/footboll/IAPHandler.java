/*
 * Shows billing-finished messages as long toasts over the given activity; the obj of a BILL_FINISH
 * message must be a String, and any other message is dropped.
 */
package cn.zaltelor.footboll;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	public static final int BILL_FINISH = 10001;
	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == BILL_FINISH) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
