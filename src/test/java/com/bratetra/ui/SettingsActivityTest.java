/*
 * Covers the settings screen reached from Home, plus the communication settings and dial screens.
 * Tests open settings through Home's button and pick menu rows by their text. Account edit, reset
 * and disconnect are checked through the SIP account provider, sent broadcasts, service state and
 * the stored profile. The tone and communication choices are checked in the "orange_settings"
 * preferences and in how Home behaves once it reads them again.
 */
package com.bratetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.ToneGenerator;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.bonuscalls.orangeplus.R;
import com.bratetra.config.AppConfig;
import com.bratetra.model.UserProfile;
import com.bratetra.ui.base.ConfigResellerData;
import com.bratetra.ui.base.HomeActivity;
import com.bratetra.util.PreferenceStore;
import com.normetix.api.SipProfile;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private TestHost host;
	/**
	 * Home's controller is kept so tests can pause and resume it, making Home read changed
	 * settings again.
	 */
	private ActivityController<HomeActivity> home;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		host.storeAccount("1001", "6001", "secret1");
		home = host.home();
	}

	@After
	public void tearDown() {
		host.stop();
		AppConfig.defaultPtimeValue = "20"; // its own default: statics outlive a test
	}

	private SettingsActivity openSettings() {
		home.get().findViewById(R.id.btn_settings).performClick();
		// The settings screen is the next activity Home started, built through TestHost.
		return TestHost.<SettingsActivity>next(home.get()).get();
	}

	private static void tap(SettingsActivity settings, String row) {
		ListView menu = settings.findViewById(R.id.menuList);
		for (int i = 0; i < menu.getChildCount(); i++) {
			// Rows are matched by their item text, and only rows currently laid out are searched.
			if (row.equals(menu.getItemAtPosition(i))) {
				menu.performItemClick(menu.getChildAt(i), i, i);
				return;
			}
		}
		throw new AssertionError("no row " + row);
	}

	private SharedPreferences orangeSettings() {
		return host.app.getSharedPreferences("orange_settings", Activity.MODE_PRIVATE);
	}

	/** The account step stores the new user and answers OK with the balance. */
	private static void editAccount(SettingsActivity settings, String userid, String password) {
		tap(settings, "Edit Account");
		// Edit Account opens the reseller setup screen at stage 2 for a result with request code
		// 1.
		ShadowActivity.IntentForResult step = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(ConfigResellerData.class.getName(), step.intent.getComponent().getClassName());
		assertEquals(2, step.intent.getIntExtra("stage", 0));
		assertEquals(1, step.requestCode);
		UserProfile user = new UserProfile();
		user.setUserid(userid);
		user.setPassword(password);
		// The test stores the new user itself, then delivers the OK result with a balance text in
		// the "result" extra.
		PreferenceStore.saveUserProfile(settings, user);
		shadowOf(settings).receiveResult(step.intent, Activity.RESULT_OK,
				new Intent().putExtra("result", "12.50"));
	}

	@Test
	public void editAccountRewritesTheSipAccountAndRestartsTheStack() {
		SettingsActivity settings = openSettings();
		editAccount(settings, "6002", "secret2");
		// Editing twice, the second time back to the first user, must still leave exactly one
		// account row, holding the latest user.
		editAccount(settings, "6001", "secret1");

		try (Cursor c = host.app.getContentResolver().query(SipProfile.ACCOUNT_URI,
				new String[] { "acc_id", "username", "data" }, null, null, null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			// The account id joins the user with the reseller's server and port 5060.
			assertEquals("<sip:6001@sip.reseller.test:5060>", c.getString(0));
			assertEquals("6001", c.getString(1));
			assertEquals("secret1", c.getString(2));
		}
		// After an edit the settings screen asks the SIP service to restart through a broadcast.
		assertTrue(shadowOf(host.app).getBroadcastIntents().stream().anyMatch(i ->
				"com.normetix.service.ACTION_SIP_REQUEST_RESTART".equals(i.getAction())));
	}

	@Test
	public void opensWhenTheAccountsCannotBeReadAndLeavingUnbindsTheService() {
		int bound = shadowOf(host.app).getBoundServiceConnections().size();
		// Registering no provider for the account authority makes account queries fail, yet the
		// screen must still open.
		ShadowContentResolver.registerProviderInternal(SipProfile.ACCOUNT_URI.getAuthority(), null);
		home.get().findViewById(R.id.btn_settings).performClick();
		ActivityController<SettingsActivity> settings = TestHost.next(home.get());
		// Opening binds one more service connection; a stop and restart must not add another, and
		// destroying the screen releases it.
		assertEquals(bound + 1, shadowOf(host.app).getBoundServiceConnections().size());

		settings.pause().stop().restart().resume();
		assertEquals(bound + 1, shadowOf(host.app).getBoundServiceConnections().size());
		settings.pause().stop().destroy();
		assertEquals(bound, shadowOf(host.app).getBoundServiceConnections().size());
	}

	@Test
	public void resetAsksThenClearsTheUserStopsSipAndTheNextStartOpensTheSetup() {
		SettingsActivity settings = openSettings();
		tap(settings, "Reset");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to delete all data & accounts?",
				shadowOf(ask).getMessage().toString());
		// "No" leaves the stored user and the screen as they are.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("6001", PreferenceStore.getUserProfile(host.app).getUserid());
		assertFalse(settings.isFinishing());

		tap(settings, "Reset");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// "Yes" clears the user id to an empty string, stops the SIP service and finishes the
		// screen.
		assertEquals("", PreferenceStore.getUserProfile(host.app).getUserid());
		assertTrue(shadowOf(host.sip).isStoppedBySelf());
		assertTrue(settings.isFinishing());

		// Without a user, the next Home asks for the account step at stage 2.
		HomeActivity next = host.home().get();
		ShadowActivity.IntentForResult setup = shadowOf(next).getNextStartedActivityForResult();
		assertEquals(ConfigResellerData.class.getName(), setup.intent.getComponent().getClassName());
		assertEquals(2, setup.intent.getIntExtra("stage", 0));
	}

	@Test
	public void toneToggleIsStoredAndTheKeypadFollowsIt() {
		home.get().findViewById(R.id.button5).performClick();
		// Tones are off by default, so a key press plays nothing.
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

		SettingsActivity settings = openSettings();
		ToggleButton tone = settings.findViewById(R.id.tone);
		assertFalse(tone.isChecked());
		tone.performClick();
		assertTrue(orangeSettings().getBoolean("tone", false));
		// A newly opened settings screen restores the toggle from the stored value.
		ToggleButton restored = openSettings().findViewById(R.id.tone);
		assertTrue(restored.isChecked());

		// Home picks up the changed setting when it resumes, so the next key press plays DTMF 5.
		home.pause().resume();
		home.get().findViewById(R.id.button5).performClick();
		assertEquals(ToneGenerator.TONE_DTMF_5, ShadowToneGenerator.getPlayedTones().get(0).type());
	}

	@Test
	public void disconnectUnregistersAndRelaunchesTheApp() {
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.btn_disconnect).performClick();
		// Disconnect broadcasts an unregister request and restarts the app at its entry activity
		// with the CLEAR_TOP flag set.
		assertTrue(shadowOf(host.app).getBroadcastIntents().stream().anyMatch(i ->
				"com.normetix.service.ACTION_OUTGOING_UNREGISTER".equals(i.getAction())));
		Intent relaunch = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
		assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void communicationSettingsRestoreAndStoreTheChoicesThatHomeUses() {
		// Stored ptime 40 sits at spinner position 2 and call mode 2 at position 1; the screen
		// must select those positions when it opens.
		orangeSettings().edit().putInt("ptime", 40).putInt("ptimeId", 2).putInt("callMode", 2)
				.putInt("callModeId", 1).commit();
		CommunicationSettings comm = TestHost.<CommunicationSettings>start(
				new Intent(host.app, CommunicationSettings.class)).get();
		Spinner ptime = comm.findViewById(R.id.ptimeSpinner);
		Spinner mode = comm.findViewById(R.id.modeSpinner);
		assertEquals(40, ptime.getSelectedItem());
		assertEquals("MODE_IN_CALL", mode.getSelectedItem());
		// Opening the screen also copies the stored ptime into the static default.
		assertEquals("40", AppConfig.defaultPtimeValue);

		ptime.setSelection(3);
		mode.setSelection(3);
		// Selections reach their listeners through posted calls, so the test waits for the last
		// stored value before checking the rest: position 3 stores ptime 50 and call mode 3.
		TestHost.waitFor(() -> orangeSettings().getInt("callModeId", 0) == 3);
		assertEquals(50, orangeSettings().getInt("ptime", 0));
		assertEquals(3, orangeSettings().getInt("ptimeId", 0));
		assertEquals(3, orangeSettings().getInt("callMode", 0));

		// Resetting the static shows that creating Home reloads it from the stored 50.
		AppConfig.defaultPtimeValue = "20";
		host.home();
		assertEquals("50", AppConfig.defaultPtimeValue);
	}

	@Test
	public void dialScreenShowsItsLayout() {
		DialScreenActivity dial = TestHost.<DialScreenActivity>start(
				new Intent(host.app, DialScreenActivity.class)).get();
		ViewGroup content = dial.findViewById(android.R.id.content);
		// The layout's logo is the first child of the content root's first child.
		ImageView logo = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(R.drawable.icon_platinum36, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}
}
