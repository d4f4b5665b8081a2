/*
 * Stand-in for China Mobile's game billing SDK (GameInterface), which is not to be had here.
 * Only the members this project calls. It bills nothing: doBilling answers unpaid unless a
 * test's own call has switched it to paid with setPaid(true).
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class GameInterface {
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;

	private static boolean paid;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** For tests only: makes the following billings succeed (true) or fail (false). */
	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		// Calls back at once on the caller's thread and ignores useSms, repeated and cpParam,
		// whereas the real SDK first shows its own payment screen.
		callback.onResult(paid ? PAY_SUCCESS : PAY_FAILED, billingIndex, null);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
