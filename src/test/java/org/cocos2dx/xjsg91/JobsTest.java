/*
 * Drives the 91 bridge's static entry points and the activity's lifecycle under Robolectric, then
 * checks what they left: the SDK stub's public fields, the latest toast, and log entries under the
 * tag "game". The SDK stub is one static instance shared by every test, so each test starts from a
 * fresh launch with the stub's login context and listener cleared. Work posted to the main looper
 * only runs once the looper idles, so each entry-point call is followed by idleMainLooper before
 * anything is checked. A user's answer on a login or account page is played by calling the stored
 * listener with a result code.
 */
package org.cocos2dx.xjsg91;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.gc.widget.NdToolBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The 91 bridge's jobs, from the entry points the native game calls, and the pause page.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	NdCommplatform sdk = NdCommplatform.getInstance();
	ActivityController<xjsg91> controller;

	@Before
	public void launch() {
		controller = StartTest.launch();
		// Without this reset, a listener stored by an earlier test would still be there, and a
		// test could pass without its own call opening any page.
		sdk.loginContext = null;
		sdk.loginListener = null;
	}

	/** What the game was handed since the last call. */
	List<String> game() {
		List<String> said = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			said.add(item.msg);
		}
		// Clearing the log after reading means each call returns only what was logged since the
		// previous call, so later checks in a test don't see earlier messages again.
		ShadowLog.clear();
		return said;
	}

	void answer(int code) {
		// Resetting toasts first means the latest toast read after this answer can only come from
		// this answer.
		ShadowToast.reset();
		// The listener is only there once a login or account page was opened, because launch
		// clears it.
		sdk.loginListener.finishLoginProcess(code);
	}

	@Test
	public void loginHandsTheSessionToTheGame() {
		Recharg91.DealLogin();
		ShadowLooper.idleMainLooper();
		assertSame(controller.get(), sdk.loginContext);
		sdk.sessionId = "s1";
		sdk.loginUin = "u1";
		answer(0);
		assertEquals(asList("LoginCB s1 u1"), game());
		// A code of -3 hands nothing to the game, while -12 below shows the exit toast and sends
		// ExitGameCB.
		answer(-3);
		assertEquals(asList(), game());
		answer(-12);
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("ExitGameCB"), game());
	}

	@Test
	public void loginBeforeInitOpensOnceInitCompletes() {
		Recharg91 bridge = new Recharg91(controller.get());
		// Login is called on a new bridge before its init callback has run.
		bridge.DoLogin();
		// A null listener here shows the login was held back rather than opened at once.
		assertNull(sdk.loginListener);
		ShadowLooper.idleMainLooper();
		assertSame(controller.get(), sdk.loginContext);
	}

	@Test
	public void loginAfterRelaunchReachesTheRunningActivity() {
		// The first activity is destroyed before a second launch, so the check below shows the
		// login reaches the newer instance.
		controller.pause().stop().destroy();
		xjsg91 running = StartTest.launch().get();
		Recharg91.DealLogin();
		ShadowLooper.idleMainLooper();
		assertSame(running, sdk.loginContext);
	}

	@Test
	public void accountCentreSwitchesTheSession() {
		Recharg91.GoToCenter();
		ShadowLooper.idleMainLooper();
		assertSame(controller.get(), sdk.loginContext);
		sdk.sessionId = "s2";
		sdk.loginUin = "u2";
		answer(0);
		assertEquals("账号切换成功", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("LoginCB s2 u2"), game());
		answer(-12);
		assertEquals("取消账号切换", ShadowToast.getTextOfLatestToast());
		answer(-3);
		assertEquals("账号切换失败", ShadowToast.getTextOfLatestToast());
		assertEquals(asList(), game());
	}

	@Test
	public void rechargeHandsTheOrderToTheSdk() {
		Recharg91.DealRecharge("2026-12-12-0001", "gem pack");
		ShadowLooper.idleMainLooper();
		// The order handed to the SDK is the game's id with its dashes removed, and the coin count
		// is always 0 from this call.
		assertEquals("202612120001", sdk.payOrder);
		assertEquals(0, sdk.payCoins);
		assertEquals("gem pack", sdk.payNote);
	}

	@Test
	public void exitEndsTheGame() {
		Recharg91.DealExit();
		ShadowLooper.idleMainLooper();
		assertEquals("退出游戏", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("ExitGameCB"), game());
	}

	@Test
	public void floatButtonHidesAndShowsTheToolbar() {
		// Repeating each value checks that a second call of the same kind keeps the toolbar's
		// state, and 2 checks that any nonzero value counts as show.
		for (int isShow : new int[] {0, 0, 2, 2}) {
			Recharg91.ShowFloatBtn(isShow);
			ShadowLooper.idleMainLooper();
			assertEquals(isShow != 0, NdToolBar.last.shown);
		}
	}

	void processImportance(int importance) {
		// The only process listed is named after the app's package, with the importance chosen by
		// the caller.
		RunningAppProcessInfo info = new RunningAppProcessInfo("org.cocos2dx.xjsg91", 1, null);
		info.importance = importance;
		ActivityManager am = controller.get().getSystemService(ActivityManager.class);
		shadowOf(am).setProcesses(asList(info));
	}

	@Test
	public void pausePageShowsOnceOnReturnFromBackground() {
		processImportance(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
		controller.pause().stop().restart().start().resume();
		assertEquals("退出暂停页", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// A pause and resume without a stop, followed by a full round trip while the process is in
		// the foreground, must show no toast.
		controller.pause().resume();
		processImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		controller.pause().stop().restart().start().resume();
		assertFalse(ShadowToast.shownToastCount() > 0);
	}
}
