/*
 * Checks the startup work of CmgameApplication, the way the crash handler chains to the previous
 * handler, JDServer's order results as the StartActivity stub records them, and the cancel path of
 * the exit dialog. Results are read from static fields, dialogs, toasts, logs and printed output.
 */
package cn.cmgame.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import cn.cmgame.billing.api.GameInterface;

import com.cafgame.residentzombies.StartActivity;
import com.dorvitia.mypay.CrashHandler;
import com.unicom.dcLoader.Utils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CmgameApplicationTest extends JobTestBase {

	@Test
	public void startLoadsMegjbRegistersCrashHandlerAndInitsUnicom() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		// CrashHandler keeps one shared instance, so the handler the application installed at
		// startup is the same object that getInstance returns.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertNotNull(Utils.getInstances().listener);
		// /proc/self/maps lists every file mapped into the test process, so the library's name
		// appears there only after the application has loaded it.
		assertTrue(new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains("libmegjb.so"));
	}

	@Test
	public void crashIsLoggedAndHandedToPreviousHandler() {
		final List<Throwable> handed = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				handed.add(e);
			}
		});
		// Running startup again makes CrashHandler.init find the test's handler in place, save it
		// as the handler to pass crashes to, and install itself over it.
		RuntimeEnvironment.getApplication().onCreate();
		RuntimeException crash = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertSame(crash, handed.get(0));
		// ShadowLog keeps each Log.e call together with its throwable.
		assertSame(crash, ShadowLog.getLogsForTag("CrashHandler").get(0).throwable);
	}

	@Test
	public void zombiesGameOrderDeliversItemOrFailure() {
		Robolectric.buildActivity(StartActivity.class).setup();
		JDServer.order(0);
		assertEquals("failed", StartActivity.handed);
		GameInterface.setPaid(true);
		JDServer.order(9);
		// 1000 is a_2.a[9], the item-table entry for the ordered index; item 10 below gives
		// a_2.a[10] in the same way, which is 1100.
		assertEquals("item 9 1000", StartActivity.handed);
		JDServer.order(10);
		String printed = printed();
		assertTrue(printed.contains(":002") && printed.contains(":008") && printed.contains(":001"));
		assertEquals("item 10 1100", StartActivity.handed);
	}

	@Test
	public void exitDialogCancelToasts() {
		Robolectric.buildActivity(StartActivity.class).setup();
		JDServer.myJDexit(4);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Drains the main looper so that a toast the cancel callback posts there has been shown
		// before it is read.
		idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
	}
}
