/*
 * Checks AppActivity's static context and the TestJni entry points: paying by a zero-based index,
 * showing a toast on the UI thread, a random value below a modulus and the current time in
 * seconds.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.demo.JobTestBase;

import com.dorvitia.mypay.MymmPay;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends JobTestBase {
	private AppActivity activity;

	@Before
	public void startActivity() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void payByIndexReachesNative() {
		assertSame(activity, AppActivity.context);
		GameInterface.setPaid(true);
		TestJni.pay(2);
		// Index 2 becomes paycode 003, and getBillingIndex(9) below gives 010, because one is
		// added and the number is padded to three digits.
		assertTrue(printed().contains("paycode-----------------:003\ngetStringPayid3\npayresult 11"));
		assertEquals("010", MymmPay.getInstance().getBillingIndex(9));
	}

	@Test
	public void toastShowsOnUiThread() {
		TestJni.toastShow("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void randomCoversWholeRangeAndTimeIsSeconds() {
		// With 2000 draws, missing any one of 20 evenly spread values is practically impossible,
		// so every value from 0 to modNum - 1 must appear.
		for (int modNum : new int[] { 3, 20 }) {
			Set<Integer> seen = new HashSet<Integer>();
			for (int i = 0; i < 2000; i++) {
				seen.add(TestJni.getRandom(modNum));
			}
			assertEquals(modNum, seen.size());
			assertTrue(seen.contains(0) && seen.contains(modNum - 1));
		}
		long now = System.currentTimeMillis() / 1000;
		assertTrue(Math.abs(TestJni.getCurTime() - now) <= 1);
	}
}
