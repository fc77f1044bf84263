/*
 * Launches the app with two stored accounts in turn and reads the server stored once the splash
 * starts Home. The first reseller keeps its server without asking for a new one. The second causes
 * one "getnewip" request, and its stored server becomes sip2.other.test.
 */
package com.bratetra.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetra.ui.base.HomeActivity;
import com.bratetra.util.PreferenceStore;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashIpSwitchTest {
	private TestHost host;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Launches the app and returns the server stored when the splash opens Home. */
	private String serverWhenHomeOpens() {
		Activity splash = host.launch().get();
		// The splash starts Home after a delay, so the test polls for the started intent.
		TestHost.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		return PreferenceStore.getResellerProfile(host.app).getServer();
	}

	@Test
	public void splashAsksForANewServerOnlyWhenTheResellerSwitchesIp() throws Exception {
		host.storeAccount("1001", "6001", "secret1");
		assertEquals("sip.reseller.test", serverWhenHomeOpens());
		assertEquals(0, host.server.requests("getnewip"));

		host.storeAccount("1002", "7001", "secret3");
		assertEquals("sip2.other.test", serverWhenHomeOpens());
		// The first launch made no request, so the one counted now came from the second account.
		assertEquals(1, host.server.requests("getnewip"));
	}
}
