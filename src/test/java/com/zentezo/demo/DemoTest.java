/*
 * Drives the Demo activity and the MymmPay, RecordOpreate, KZDBZMMdemo and MMPay code behind it,
 * with the GameInterface and Purchase stubs deciding each billing result. Each test starts a fresh
 * Demo and reads toasts, dialogs, shared preferences and the cumulative printed output.
 */
package com.zentezo.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.demo.JobTestBase;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.RecordOpreate;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DemoTest extends JobTestBase {
	private Demo demo;

	@Before
	public void startDemo() {
		demo = Robolectric.buildActivity(Demo.class).setup().get();
	}

	/**
	 * Clicks the first child of the content frame, which is the view Demo set as its screen.
	 */
	private void tapScreen() {
		((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	@Test
	public void tapBuysPaycode004AndBackOpensExitDialog() {
		tapScreen();
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertTrue(printed().contains("paycode-----------------:004\ngetStringPayid4\ndemofalse"));

		GameInterface.setPaid(true);
		tapScreen();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertTrue(printed().contains("payresult 23\npayresult\np4"));

		assertFalse(demo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void paycodeIsRebuiltFromItsLastTwoDigits() {
		// Only the last two digits count: 30000828533905 ends in 05, which becomes paycode 005,
		// and the other three calls give 007, 006 and 008 in the same way.
		MymmPay.getInstance().payStr("30000828533905");
		MymmPay.getInstance().payStr1("30000828533907");
		MymmPay.getInstance().payAll(demo, "30000828533906", 3);
		MymmPay.getInstance().payAll(demo, "30000828533908");
		String printed = printed();
		for (String paycode : new String[] { "005", "007", "006", "008" }) {
			assertTrue(paycode, printed.contains("paycode-----------------:" + paycode));
		}
	}

	@Test
	public void activationItemIsBoughtOnce() {
		RecordOpreate record = RecordOpreate.getInstance();
		GameInterface.setPaid(true);
		// Once item 001 is paid for, the jihuo record reads true, and a second order of it is
		// refused with a toast instead of being billed again.
		MymmPay.getInstance().payOrder("001");
		assertEquals("true", record.getData(record.jihuo));
		MymmPay.getInstance().payOrder("001");
		assertEquals("该商品已购买", ShadowToast.getTextOfLatestToast());
		// Splitting with limit -1 keeps trailing empty strings, so the number of pieces minus one
		// is exactly how often "payresult 1" was printed, here once.
		assertEquals(1, printed().split("payresult 1\n", -1).length - 1);
	}

	@Test
	public void firstStartStoresGameDataAndKeepsItAfter() {
		RecordOpreate record = RecordOpreate.getInstance();
		// The first start stores true under gamedata in the gamedata preferences, while jihuo
		// still reads false.
		assertEquals("true", demo.getSharedPreferences("gamedata", 0).getString("gamedata", null));
		assertEquals("false", record.getData(record.jihuo));
		record.saveData(record.jihuo, "true");
		// A second init finds that stored flag and keeps the saved jihuo value instead of
		// resetting it.
		record.init(demo);
		assertEquals("true", record.getData(record.jihuo));
	}

	@Test
	public void moreGamesGoesToBillingSdk() {
		MymmPay.getInstance().viewMore();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nativePayCallsBackThenPaysAndOpensExitDialog() {
		Demo.pay(1);
		// Demo.pay reports to native code through payCallBack first and then orders paycode 001;
		// the exit dialog is also left showing.
		assertTrue(printed().contains("payCallBack 1\n----------------------paycode-----------------:001"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void kzdbzOrderReportsResult() {
		KZDBZMMdemo.test(demo);
		KZDBZMMdemo.order("30000828533906");
		// The full code 30000828533906 is cut down to paycode 006, as in
		// paycodeIsRebuiltFromItsLastTwoDigits.
		assertTrue(printed().contains("paycode-----------------:006\ngetStringPayid6\ndemofalse"));
		GameInterface.setPaid(true);
		KZDBZMMdemo.order("30000828533906");
		assertTrue(printed().contains("demosuc"));
	}

	@Test
	public void mmSdkInitShowsResultAndStoresBillingResult() {
		MMPay mmPay = new MMPay(demo);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		idle();
		// The stub's init answers 100 at once. getReason turns 100 into 初始化成功, and after the
		// looper runs, the toast shows that text and the wait dialog has closed.
		assertEquals("初始化：初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());

		IAPListener listener = new IAPListener(demo, new IAPHandler(demo, mmPay), mmPay);
		Purchase.getInstance().order(demo, "YOUR_APP_ID01", listener);
		// An unpaid order (stub code 401) leaves FeeResult 109 in epay_share, and a paid order
		// (1030000) leaves 101.
		assertEquals(109, demo.getSharedPreferences("epay_share", Context.MODE_PRIVATE).getInt("FeeResult", 0));
		Purchase.setPaid(true);
		Purchase.getInstance().order(demo, "YOUR_APP_ID01", listener);
		assertEquals(101, demo.getSharedPreferences("epay_share", Context.MODE_PRIVATE).getInt("FeeResult", 0));
	}
}
