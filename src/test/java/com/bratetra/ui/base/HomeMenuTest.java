/*
 * Exercises Home's options menu and back key with a stored account. Each item is chosen by having
 * Home build its own menu into a fresh MenuBuilder and handle the selected item. The test then
 * checks the started activity, the SIP account row, the service state or the exit dialog. The
 * disconnect test also opens a new Home and checks that it registers again and can place a call.
 */
package com.bratetra.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.bonuscalls.orangeplus.R;
import com.bratetra.model.UserProfile;
import com.bratetra.reporting.ReportActivity;
import com.bratetra.ui.SettingsActivity;
import com.bratetra.ui.dialpad.DialInputFragment;
import com.bratetra.util.PreferenceStore;
import com.normetix.api.SipProfile;
import com.normetix.api.d;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
	private TestHost host;
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		host.storeAccount("1001", "6001", "secret1");
		home = host.home().get();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Picks an item of the menu Home itself builds. */
	private void select(int id) {
		MenuBuilder menu = new MenuBuilder(home);
		// Both calls must report true: the menu was built and the item was handled.
		assertTrue(home.onCreateOptionsMenu(menu));
		assertTrue(home.onOptionsItemSelected(menu.findItem(id)));
	}

	@Test
	public void editReportAndSettingsOpenTheirScreens() {
		select(R.id.edit);
		ShadowActivity.IntentForResult edit = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ConfigResellerData.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(2, edit.intent.getIntExtra("stage", 0));
		// The edit item opens the reseller setup screen at stage 2 with request code 1.
		assertEquals(1, edit.requestCode);

		select(R.id.repot);
		Intent report = shadowOf(home).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		// The report screen gets the stored brand and user id as extras.
		assertEquals("1001", report.getStringExtra("Brand"));
		assertEquals("6001", report.getStringExtra("UserId"));

		select(R.id.settings);
		Intent settings = shadowOf(home).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
	}

	@Test
	public void anEditedAccountReplacesTheStoredSipAccount() {
		// Waits until Home has set up the first SIP account, so the edit is checked against an
		// existing row.
		TestHost.waitFor(() -> home.accountSetUp);
		select(R.id.edit);
		Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
		UserProfile user = PreferenceStore.getUserProfile(home);
		user.setUserid("6002");
		PreferenceStore.saveUserProfile(home, user);
		// The changed user is saved before the OK result is delivered, and exactly one row with
		// the new user must remain.
		shadowOf(home).receiveResult(edit, Activity.RESULT_OK,
				new Intent().putExtra("result", "12.50"));

		try (Cursor c = home.getContentResolver().query(SipProfile.ACCOUNT_URI,
				new String[] { "username" }, null, null, null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			assertEquals("6002", c.getString(0));
		}
	}

	@Test
	public void disconnectStopsTheSipServiceAndClosesHomeAndOpeningAgainRegisters() throws Exception {
		select(R.id.disconnect);
		TestHost.waitFor(home::isFinishing);
		// Disconnect finishes Home, and the SIP service stops itself.
		assertTrue(shadowOf(host.sip).isStoppedBySelf());

		home = host.home().get();
		TestHost.waitFor(() -> DialInputFragment.registered);
		// The status view's background shape turns green once registration completes.
		GradientDrawable status = (GradientDrawable) home.findViewById(R.id.ststus).getBackground();
		assertEquals(Color.GREEN, status.getColor().getDefaultColor());
		((TextView) home.findViewById(R.id.digitsText)).setText("12345");
		home.findViewById(R.id.btn_call).performClick();
		// The dialled number is read back through the interface obtained from the service's
		// binder.
		assertEquals("12345", d.a(host.sip.onBind(null)).j()[0].j());
	}

	@Test
	public void backAsksAndYesCloses() {
		home.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to exit?", shadowOf(ask).getMessage().toString());
		// "No" keeps Home open; the looper is drained so the dialog's handler has run before the
		// check.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// "Yes" finishes Home once its handler has run.
		assertTrue(home.isFinishing());
	}
}
