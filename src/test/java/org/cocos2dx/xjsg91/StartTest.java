/*
 * Starts the activity from the package's launcher intent, as the system would, and checks the
 * static state that startup leaves behind. It checks the AnyunCommen fields, the VersionManager
 * and Recharg91 instances, the toolbar, and the activity's static getters. JobsTest also calls
 * launch, so every test there begins from this same started state.
 */
package org.cocos2dx.xjsg91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.nd.commplatform.gc.widget.NdToolBar;

import org.anyun.commen.AnyunCommen;
import org.anyun.commen.VersionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Launches the app as Android's launcher does and checks what onCreate sets going.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static ActivityController<xjsg91> launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage("org.cocos2dx.xjsg91");
		// setup runs the activity through create, start and resume. Idling afterwards runs posted
		// work such as the SDK init callback, so Recharg91 is already initialised when callers
		// look.
		ActivityController<xjsg91> controller = Robolectric.buildActivity(xjsg91.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	@Test
	public void launchSetsTheGameGoing() {
		Context app = RuntimeEnvironment.getApplication();
		// The device id is set before launch because startup copies it into AnyunCommen during
		// setup.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("864321098765432");
		xjsg91 activity = launch().get();
		assertSame(activity, AnyunCommen.m_activity);
		assertEquals("864321098765432", AnyunCommen.m_strIMEI);
		// Nothing at launch changes the sub-channel from its default of 0.
		assertEquals(0, AnyunCommen.m_nSubChannel);
		assertNotNull(VersionManager.actInstance);
		assertTrue(Recharg91.actInstance.m_isInit);
		assertTrue(NdToolBar.last.shown);
		assertSame(activity, xjsg91.getContext());
		assertSame(activity, xjsg91.getInstance());
	}
}
