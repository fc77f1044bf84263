/*
 * Launches the app from its entry activity with no account stored and follows the splash to Home.
 * The splash finishes within 250 ms of looper time. The Home it starts shows three action bar tabs
 * and at once asks for the reseller setup step at stage 11, whose screen shows the fragment tagged
 * "reseller".
 */
package com.bratetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.actionbarsherlock.app.ActionBar;
import com.bratetra.ui.base.ConfigResellerData;
import com.bratetra.ui.base.HomeActivity;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private TestHost host;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void splashOpensHomeWithItsTabsAndTheResellerStep() {
		ActivityController<Activity> splash = host.launch();
		assertTrue(splash.get() instanceof MainActivity);
		// Advances the main looper clock by 250 ms so the splash's delayed step runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertTrue(splash.get().isFinishing());

		HomeActivity home = (HomeActivity) TestHost.next(splash.get()).get();
		ActionBar bar = home.getSupportActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals("Dial", bar.getTabAt(0).getText());
		assertEquals("Call Log", bar.getTabAt(1).getText());
		assertEquals("Features", bar.getTabAt(2).getText());

		Intent config = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(ConfigResellerData.class.getName(), config.getComponent().getClassName());
		// The fallback is 0, so a missing stage extra fails this check.
		assertEquals(11, config.getIntExtra("stage", 0));
		ConfigResellerData setup = TestHost.<ConfigResellerData>start(config).get();
		assertNotNull(setup.getSupportFragmentManager().findFragmentByTag("reseller"));
	}
}
