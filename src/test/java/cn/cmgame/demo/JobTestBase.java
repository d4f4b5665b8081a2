/*
 * Gives each test a fresh UTF-8 capture of System.out. After each test it puts stdout back and
 * returns both billing stubs to unpaid, so a setPaid(true) in one test never carries into the
 * next.
 */
package cn.cmgame.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every job test runs on one Robolectric configuration, with CmgameApplication from the manifest. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	/**
	 * JUnit makes a new instance for each test, so this buffer starts empty every time; printed()
	 * returns everything since the test began, not only the newest output.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream systemOut;

	@Before
	public void captureOut() {
		systemOut = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@After
	public void restore() {
		System.setOut(systemOut);
		GameInterface.setPaid(false);
		Purchase.setPaid(false);
	}

	/** What the Java code and the native stand-ins printed so far. */
	protected String printed() {
		// Work still queued on the main thread may print, so it is run first.
		idle();
		return out.toString(StandardCharsets.UTF_8);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
