/*
 * Drives the first-run setup that Home starts for a result while no account is stored: a reseller
 * dialog whose id is checked with a getsettings request, then an account dialog checked with
 * securelogin. Helpers fill those dialogs by fragment tag and read the toasts they cause. The
 * tests follow the full path back into Home, survival across recreation, refusals of bad input,
 * and fallback across three servers, whose request counts add up across each test.
 */
package com.bratetra.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import com.bonuscalls.orangeplus.R;
import com.bratetra.ui.dialpad.DialInputFragment;
import com.bratetra.util.PreferenceStore;
import com.normetix.api.SipProfile;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	private static final String NETWORK_FAILED = "Unable fetch packet data from network";
	private TestHost host;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Starts the setup that Home asks for while nothing is stored. */
	private ConfigResellerData openSetup(HomeActivity home) {
		// Peeks rather than takes the started intent, so the same request stays queued.
		return TestHost.<ConfigResellerData>start(
				shadowOf(home).peekNextStartedActivityForResult().intent).get();
	}

	private static View dialog(ConfigResellerData config, String tag) {
		return config.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	private static void enterReseller(ConfigResellerData config, String id) {
		View reseller = dialog(config, "reseller");
		((EditText) reseller.findViewById(R.id.txt_reseller_id)).setText(id);
		// The click starts a server request; callers wait for the account dialog or a toast
		// instead of assuming it has finished.
		reseller.findViewById(R.id.save_resid).performClick();
	}

	private static void enterAccount(ConfigResellerData config, String user, String password) {
		View account = dialog(config, "account");
		((EditText) account.findViewById(R.id.userid)).setText(user);
		((EditText) account.findViewById(R.id.password)).setText(password);
		account.findViewById(R.id.saveaccount).performClick();
	}

	private static void waitForAccountDialog(ConfigResellerData config) {
		TestHost.waitFor(() -> config.getSupportFragmentManager().findFragmentByTag("account") != null);
	}

	/** Runs the step and waits for the toast it shows. */
	private static String toastOf(Runnable step) {
		// Counted before the step, so a toast with the same text as an earlier one is still seen
		// as new.
		int shown = ShadowToast.shownToastCount();
		step.run();
		TestHost.waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void firstRunSetsUpTheAccountAndHomeShowsBalanceAndRegisters() {
		HomeActivity home = host.home().get();
		// Taken off the queue with its intent, so the result can later be delivered back to Home
		// as the system would.
		IntentForResult setup = shadowOf(home).getNextStartedActivityForResult();
		ConfigResellerData config = TestHost.<ConfigResellerData>start(setup.intent).get();
		enterReseller(config, "1001");
		waitForAccountDialog(config);
		// The reseller's settings, including its SIP server host, are stored once the reseller id
		// is accepted, before any account is entered.
		assertEquals("sip.reseller.test", PreferenceStore.getResellerProfile(host.app).getServer());
		enterAccount(config, "6001", "secret1");
		TestHost.waitFor(config::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());

		// Handing the setup's result code and intent to Home makes it continue with the new
		// account, register and ask for the balance.
		shadowOf(home).receiveResult(setup.intent, shadowOf(config).getResultCode(),
				shadowOf(config).getResultIntent());
		TestHost.waitFor(() -> DialInputFragment.registered);
		GradientDrawable status = (GradientDrawable) home.findViewById(R.id.ststus).getBackground();
		assertEquals(Color.GREEN, status.getColor().getDefaultColor());
		assertEquals("Bal: €12.5", home.getSupportActionBar().getSubtitle().toString());
		// The SIP account row must carry the entered user and password and a registration URI
		// built from the reseller's server and port 5060.
		try (Cursor c = host.app.getContentResolver().query(SipProfile.ACCOUNT_URI,
				new String[] { "username", "data", "reg_uri" }, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals("6001", c.getString(0));
			assertEquals("secret1", c.getString(1));
			assertEquals("sip:sip.reseller.test:5060", c.getString(2));
		}
	}

	@Test
	public void setupKeepsItsDialogAcrossRecreationAndSendsThePasswordWhole() {
		ActivityController<ConfigResellerData> setup = TestHost.start(
				shadowOf(host.home().get()).peekNextStartedActivityForResult().intent);
		// Recreating before and after the reseller step checks that each dialog comes back by its
		// tag and is not shown twice.
		setup.recreate();
		enterReseller(setup.get(), "1001");
		waitForAccountDialog(setup.get());
		setup.recreate();
		ConfigResellerData config = setup.get();
		assertNull(config.getSupportFragmentManager().findFragmentByTag("reseller"));
		// A password with '&' and '#' would be cut at those characters if put into a query
		// unencoded; login must succeed and store the whole string.
		enterAccount(config, "6004", "se&cret#4");
		TestHost.waitFor(config::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		assertEquals("se&cret#4", PreferenceStore.getUserProfile(host.app).getPassword());
	}

	@Test
	public void setupRefusesEmptyFieldsUnknownResellerAndWrongPassword() {
		ConfigResellerData config = openSetup(host.home().get());
		assertEquals("Enter reseller id", toastOf(() -> enterReseller(config, "")));
		assertEquals("Invalid brand id", toastOf(() -> enterReseller(config, "9999")));
		assertNull(config.getSupportFragmentManager().findFragmentByTag("account"));
		enterReseller(config, "1001");
		waitForAccountDialog(config);

		assertEquals("Enter user id", toastOf(() -> enterAccount(config, "", "secret1")));
		assertEquals("Enter password", toastOf(() -> enterAccount(config, "6001", "")));
		// Empty fields are refused before any login request is sent.
		assertEquals(0, host.server.requests("securelogin"));
		assertEquals("Invalid user id or password", toastOf(() -> enterAccount(config, "6001", "wrong")));
		assertFalse(config.isFinishing());
		// A refused login stores no user profile and leaves setup open.
		assertNull(PreferenceStore.getUserProfile(host.app));
	}

	@Test
	public void setupTriesTheNextServersThenReportsTheNetwork() {
		ConfigResellerData config = openSetup(host.home().get());
		for (int n = 1; n <= 3; n++) {
			host.server.setDown(n, true);
		}
		assertEquals(NETWORK_FAILED, toastOf(() -> enterReseller(config, "1001")));
		// One failed request per server: 3.
		assertEquals(3, host.server.requests("getsettings"));
		assertNull(config.getSupportFragmentManager().findFragmentByTag("account"));

		host.server.setDown(2, false);
		enterReseller(config, "1001");
		waitForAccountDialog(config);
		// 3 earlier plus 2 now (server 1 fails, server 2 answers) gives 5.
		assertEquals(5, host.server.requests("getsettings"));

		host.server.setDown(2, true);
		assertEquals(NETWORK_FAILED, toastOf(() -> enterAccount(config, "6001", "secret1")));
		// Servers 1 and 3 were never brought back, so with server 2 down again all three login
		// attempts fail.
		assertEquals(3, host.server.requests("securelogin"));
		assertFalse(config.isFinishing());
	}
}
