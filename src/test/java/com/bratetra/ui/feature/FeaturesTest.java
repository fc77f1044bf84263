/*
 * Opens rows of the features tab in Home and checks the screens they lead to: voucher top-up, fund
 * transfer, feedback mail, settings and the server call log. clickFeature returns the intent a row
 * starts, which TestHost then starts as the real screen; toastOf runs a step and returns the toast
 * it causes. Server screens are checked against the test host's balances and request counts,
 * including fallback from server 1 to 2 to 3 and the message shown when all three fail. Each test
 * stores account 6001 of reseller 1001 first.
 */
package com.bratetra.ui.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.bonuscalls.orangeplus.R;
import com.bratetra.ui.SettingsActivity;
import com.bratetra.ui.base.HomeActivity;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {
	private static final String UNABLE = "Unable fetch packet data from network";
	private TestHost host;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		host.storeAccount("1001", "6001", "secret1");
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Opens Home, selects the features tab and clicks the row with that title; the intent it started. */
	private Intent clickFeature(String title) {
		HomeActivity home = host.home().get();
		ActionBar bar = home.getSupportActionBar();
		// Tab 2 is the features tab.
		bar.selectTab(bar.getTabAt(2));
		// Idling the main looper lets the pager create the tab's fragment before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		FeatureListFragment features = (FeatureListFragment) home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
		ListView list = features.getListView();
		ListAdapter adapter = list.getAdapter();
		// Clears earlier started activities so the intent returned is the one this click started.
		shadowOf(home).clearNextStartedActivities();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh from the adapter, so rows off screen can be matched too.
			View row = adapter.getView(i, null, list);
			if (title.equals(((TextView) row.findViewById(R.id.featurename)).getText().toString())) {
				list.performItemClick(row, i, adapter.getItemId(i));
				return shadowOf(home).getNextStartedActivity();
			}
		}
		// No row had that title.
		throw new AssertionError("no row " + title);
	}

	/** Runs the action and returns the text of the toast it leads to. */
	private static String toastOf(Runnable action) {
		// Counted before the action, so repeated identical toasts are still noticed.
		int before = ShadowToast.shownToastCount();
		action.run();
		TestHost.waitFor(() -> ShadowToast.shownToastCount() > before);
		return ShadowToast.getTextOfLatestToast();
	}

	private static String voucher(VoucherTopup screen, String pin) {
		return toastOf(() -> {
			screen.voucherField.setText(pin);
			screen.findViewById(R.id.btnsubmit).performClick();
		});
	}

	private static String transfer(FundTransfer screen, String number, String amount) {
		return toastOf(() -> {
			screen.numberField.setText(number);
			screen.amountField.setText(amount);
			screen.findViewById(R.id.button1submit).performClick();
		});
	}

	@Test
	public void voucherTopupAddsAPinOnceAndShowsRefusals() {
		VoucherTopup screen = TestHost.<VoucherTopup>start(clickFeature("VOUCHER TOPUP")).get();
		screen.voucherField.setText("1234");
		screen.findViewById(R.id.btnsubmit).performClick();
		// Four digits are refused before any request, so no progress dialog is ever created.
		assertNull("a short pin is ignored", screen.progressDialog);

		// 10 added to the starting 12.5 gives 22.5.
		assertEquals("Voucher of 10 added, balance 22.5", voucher(screen, "111122223333"));
		assertEquals(22.5, host.server.balance("6001"), 0);
		assertFalse(screen.progressDialog.isShowing());
		assertEquals("Voucher already used", voucher(screen, "111122223333"));
		assertEquals("Invalid voucher", voucher(screen, "999988887777"));
		assertEquals(22.5, host.server.balance("6001"), 0);
		// Three pins, three requests: the refusals come from the server, and neither changed the
		// balance.
		assertEquals(3, host.server.requests("vouchertopup"));
	}

	@Test
	public void voucherTopupTriesServersInTurnThenGivesUp() {
		VoucherTopup screen = TestHost.<VoucherTopup>start(clickFeature("VOUCHER TOPUP")).get();
		// With servers 1 and 2 down the top-up succeeds on server 3 after three requests.
		host.server.setDown(1, true);
		host.server.setDown(2, true);
		assertEquals("Voucher of 10 added, balance 22.5", voucher(screen, "111122223333"));
		assertEquals(3, host.server.requests("vouchertopup"));

		host.server.setDown(3, true);
		assertEquals(UNABLE, voucher(screen, "444455556666"));
		// All down: three more failed requests, 3 + 3 = 6, and the progress dialog is closed
		// again.
		assertEquals(6, host.server.requests("vouchertopup"));
		assertFalse(screen.progressDialog.isShowing());
	}

	@Test
	public void fundTransferMovesTheAmount() {
		FundTransfer screen = TestHost.<FundTransfer>start(clickFeature("FUND TRANSFER")).get();
		// 6001 goes from 12.5 to 10 and 6002 from 3 to 5.5.
		assertEquals("Transferred 2.5 to 6002", transfer(screen, "6002", "2.5"));
		assertEquals(10, host.server.balance("6001"), 0);
		assertEquals(5.5, host.server.balance("6002"), 0);
		assertFalse(screen.progressDialog.isShowing());
	}

	@Test
	public void fundTransferRefusalsAndServerFallback() {
		FundTransfer screen = TestHost.<FundTransfer>start(clickFeature("FUND TRANSFER")).get();
		// A transfer to the own number is refused by the screen itself, as the single request
		// counted afterwards shows.
		assertEquals("same accounts", transfer(screen, "6001", "1"));
		assertFalse(screen.progressDialog.isShowing());
		assertEquals("Insufficient balance", transfer(screen, "6002", "100"));
		assertEquals("only the server's refusal was asked", 1, host.server.requests("transfer"));

		host.server.setDown(1, true);
		host.server.setDown(2, true);
		// Servers 1 and 2 fail before 3 answers: 1 + 3 = 4 requests.
		assertEquals("Transferred 1 to 6002", transfer(screen, "6002", "1"));
		assertEquals(4, host.server.requests("transfer"));
		host.server.setDown(3, true);
		assertEquals(UNABLE, transfer(screen, "6002", "1"));
		// All down: 4 + 3 = 7 requests, and 6001 keeps the 12.5 - 1 = 11.5 from the one transfer
		// that went through.
		assertEquals(7, host.server.requests("transfer"));
		assertEquals(11.5, host.server.balance("6001"), 0);
		assertFalse(screen.progressDialog.isShowing());
	}

	@Test
	public void feedbackChecksTheFormMailsItAndThanks() {
		FeedBack screen = TestHost.<FeedBack>start(clickFeature("FEEDBACK")).get();
		ShadowActivity shadow = shadowOf(screen);
		View submit = screen.findViewById(R.id.submitb);
		((TextView) screen.findViewById(R.id.nameet)).setText("Ann");
		((TextView) screen.findViewById(R.id.phoneet)).setText("4915550001");
		((TextView) screen.findViewById(R.id.emailet)).setText("ann@example");
		// The message field is still empty, so the form is refused.
		assertEquals("Please fill all the fields", toastOf(submit::performClick));
		((TextView) screen.findViewById(R.id.messageet)).setText("Clear calls");
		// Every field is filled but the email is refused, and no mail is started.
		assertEquals("Enter a valid email", toastOf(submit::performClick));
		assertNull(shadow.getNextStartedActivity());

		((TextView) screen.findViewById(R.id.emailet)).setText(" ann@example.com ");
		submit.performClick();
		// The mail goes through a chooser started for result with request code 1, wrapping a SEND
		// intent with the form as its text.
		ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		Intent mail = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Name : Ann\nPhone : 4915550001\nEmail : ann@example.com\nMessage : Clear calls\n",
				mail.getStringExtra(Intent.EXTRA_TEXT));

		// Even a cancelled chooser leads to the thanks dialog; the screen stays open until its
		// positive button is pressed.
		shadow.receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(thanks.isShowing());
		assertFalse(screen.isFinishing());
		thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the button's handler finish the screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void settingsRowOpensSettings() {
		Intent settings = clickFeature("SETTINGS");
		assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
		assertFalse(TestHost.start(settings).get().isFinishing());
	}

	private ServerLogViewActivity serverLog() {
		return TestHost.<ServerLogViewActivity>start(new Intent(host.app, ServerLogViewActivity.class)).get();
	}

	private static String row(ListView list, int position, int id) {
		// Row views come straight from the adapter with no recycled view.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void callLogRowOpensTheServerCallLogWithTheUsersCalls() {
		ServerLogViewActivity screen = TestHost.<ServerLogViewActivity>start(clickFeature("CALL LOG")).get();
		// The log request runs behind a progress dialog; its closing marks the response as
		// handled.
		TestHost.waitFor(() -> !screen.progressDialog.isShowing());
		ListView list = screen.logList;
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("4915550001", row(list, 0, R.id.textView1));
		assertEquals("Mobile", row(list, 0, R.id.textView4));
		assertEquals("2024-03-01", row(list, 0, R.id.textView2));
		assertEquals("62 : 05", row(list, 0, R.id.textView3));
		assertEquals("Landline", row(list, 1, R.id.textView4));
		assertEquals("00 : 42", row(list, 1, R.id.textView3));
	}

	@Test
	public void serverCallLogTriesTheNextServersThenCloses() {
		host.server.setDown(1, true);
		host.server.setDown(2, true);
		ServerLogViewActivity screen = serverLog();
		TestHost.waitFor(() -> !screen.progressDialog.isShowing());
		assertEquals(2, screen.logList.getAdapter().getCount());
		// Servers 1 and 2 fail, server 3 answers: 3 requests.
		assertEquals(3, host.server.requests("getcalllog"));

		host.server.setDown(3, true);
		ServerLogViewActivity failing = serverLog();
		TestHost.waitFor(() -> !failing.progressDialog.isShowing());
		// When every server fails no adapter is set; 3 + 3 = 6 requests.
		assertNull(failing.logList.getAdapter());
		assertEquals(6, host.server.requests("getcalllog"));
	}

	@Test
	public void serverCallLogAsksNothingWithoutAStoredUser() {
		// With the stored user profile removed the screen makes no request and sets no adapter.
		host.app.getSharedPreferences("profiles", Activity.MODE_PRIVATE).edit().remove("user_profile")
				.commit();
		ServerLogViewActivity screen = serverLog();
		assertNull(screen.logList.getAdapter());
		assertEquals(0, host.server.requests("getcalllog"));
	}
}
