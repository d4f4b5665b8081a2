/*
 * Drives the Main activity: its startup state, the buy dialog that orders through the MM Purchase
 * stub and reports the result to native code, and the SDK helpers for the game directory, links
 * and the network. Results are read from printed output and toasts.
 */
package cn.zaltelor.footboll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.cmgame.demo.JobTestBase;

import java.io.File;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends JobTestBase {
	private Main main;

	@Before
	public void startMain() {
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private AlertDialog askToBuy(int n) {
		Main.Pay("", n);
		// Drains the main looper so that a dialog Pay shows from posted work exists before the
		// latest dialog is read.
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startSetsChannelMmAndPurchaseSdk() {
		assertEquals(SGGameSdk.G_CANNEL_MM, SGGameSdk.G_CANNEL_CODE);
		assertNotNull(Main.getHandel());
		assertSame(Purchase.getInstance(), Main.purchase);
	}

	@Test
	public void purchaseDialogOrdersAndReturnsResultToNative() {
		AlertDialog dialog = askToBuy(1);
		// Item 1 shows the first shop message, so n counts from 1.
		assertEquals(main.shopMessages[0], shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// While unpaid, item 1 orders the paycode ending in 07 and hands -1 and 0 back to native
		// code. The toast's 未付费 is Purchase.getReason for the stub's unpaid code 401.
		assertTrue(printed().contains("YOUR_APP_ID07\nreturnPayResult -1 0"));
		assertEquals("订购结果:未付费,ResultId:0,", ShadowToast.getTextOfLatestToast());

		Purchase.setPaid(true);
		askToBuy(6).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The output is cumulative, so this checks that no step so far has returned item 6; the
		// negative button orders nothing.
		assertFalse(printed().contains("returnPayResult 6"));
		askToBuy(6).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Once paid, item 6 orders the paycode ending in 12 and returns 6 and 1, where the unpaid
		// item 1 returned -1 and 0.
		assertTrue(printed().contains("YOUR_APP_ID12\nreturnPayResult 6 1"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Paycode:YOUR_APP_ID12"));

		// The first argument is read before askToBuy runs, so the two being the same object means
		// item 7 opens no new dialog.
		assertSame(ShadowAlertDialog.getLatestAlertDialog(), askToBuy(7));
	}

	@Test
	public void sdkHelpersUseTheGameActivity() {
		String dir = SGGameSdk.getGameDir();
		// getGameDir creates the directory as well as returning its path.
		assertTrue(dir.endsWith("/.sg/.tsos/4/") && new File(dir).isDirectory());
		SGGameSdk.mkDir(dir + "sub");
		assertTrue(new File(dir + "sub").isDirectory());

		SGGameSdk.PopUrl("http://localhost/pop");
		Intent pop = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pop.getAction());
		assertEquals("http://localhost/pop", pop.getDataString());
		SGGameSdk.downloadNewVersion("http://localhost/new.apk");
		assertEquals("http://localhost/new.apk", shadowOf(main).getNextStartedActivity().getDataString());

		assertTrue(SGGameSdk.isNetworkConnected());
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(SGGameSdk.isNetworkConnected());
	}
}
