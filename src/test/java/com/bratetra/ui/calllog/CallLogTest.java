/*
 * Checks the call-log tab of Home on a database seeded with four past calls: three to 5551234 and
 * one unconnected call to 5559876. Setup stores an account, writes the calls, opens Home, waits
 * until the dial pad has registered and selects tab 1. Rows are read from the list's visible
 * children, each row's long-press menu is driven through the latest dialog, and dialled numbers
 * are read from the activities started on the application.
 */
package com.bratetra.ui.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;
import com.bratetra.model.LogItem;
import com.bratetra.model.TimeObj;
import com.bratetra.ui.AnimationActivity;
import com.bratetra.ui.base.HomeActivity;
import com.bratetra.ui.dialpad.DialInputFragment;
import com.bratetra.util.CallLogDatabase;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {
	private TestHost host;
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	/** A past call as the in-call screen writes it. */
	private void log(String number, String start, String stop, String status) {
		// Name and number are both the number, for every seeded call.
		LogItem item = new LogItem();
		item.setName(number);
		item.setPhonenumber(number);
		TimeObj time = new TimeObj();
		// Dates are month/day/year with a time, so 03/01/2024 09:00:00 shows as Mar 01 and
		// 09:00:00 in the details.
		time.setStart(start);
		time.setStop(stop);
		time.setStatus(status);
		new CallLogDatabase(host.app).addLog(item, time);
	}

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		host.storeAccount("1001", "6001", "secret1");
		log("5551234", "03/01/2024 09:00:00", "03/01/2024 09:00:30", "connect");
		log("5559876", "03/02/2024 10:00:00", "03/02/2024 10:00:10", "notconnect");
		log("5551234", "03/03/2024 11:00:00", "03/03/2024 11:01:30", "connect");
		log("5551234", "03/04/2024 12:00:00", "03/04/2024 12:02:00", "connect");
		controller = host.home();
		home = controller.get();
		TestHost.waitFor(() -> DialInputFragment.registered);
		// Tab 1 is the call log; the list is only looked up after this.
		home.getSupportActionBar().setSelectedNavigationItem(1);
		TestHost.waitFor(() -> true);
	}

	@After
	public void tearDown() {
		host.stop();
	}

	private ListView list() {
		return (ListView) home.findViewById(R.id.log_list);
	}

	/**
	 * getChildAt counts visible children, so row indexes hold only while the whole list fits on
	 * screen.
	 */
	private String number(int row) {
		return ((TextView) list().getChildAt(row).findViewById(R.id.number)).getText().toString();
	}

	/** Long-presses a row of the call log and picks an entry of its context menu. */
	private void choose(int row, String entry) {
		list().getChildAt(row).performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter entries = menu.getListView().getAdapter();
		int i = 0;
		// Matches the menu entry by its text rather than by a fixed position.
		while (!entry.equals(entries.getItem(i).toString())) {
			i++;
		}
		shadowOf(menu).clickOnItem(i);
		TestHost.waitFor(() -> true);
	}

	private String calledNumber() {
		return shadowOf(host.app).getNextStartedActivity().getStringExtra("number");
	}

	@Test
	public void listsEachNumberOnceAndItsMenuCallsAndDeletes() {
		// The three calls to 5551234 collapse into one row.
		assertEquals(2, list().getCount());
		assertEquals("5551234", number(0));
		assertEquals("5559876", number(1));

		choose(0, "Call");
		assertEquals("5551234", calledNumber());

		choose(1, "Delete");
		assertEquals(1, list().getCount());
		// Delete removes every stored time of that number, not only the row.
		assertTrue(new CallLogDatabase(host.app).getTimes("5559876").isEmpty());
	}

	@Test
	public void detailsShowEachCallsDateStartAndStartedMinutesAndDial() {
		// Details lists only 5551234's three calls, by date, each with its start time.
		choose(0, "Details");
		CallTimeDialog details = (CallTimeDialog) home.getSupportFragmentManager()
				.findFragmentByTag("accountdata");
		ListView times = (ListView) details.getView().findViewById(R.id.timelist);
		// Started minutes: 30 s -> 1, 90 s -> 2, 120 s -> 2.
		String[][] expected = { { "Mar 01", "09:00:00", "1" }, { "Mar 03", "11:00:00", "2" },
				{ "Mar 04", "12:00:00", "2" } };
		assertEquals(expected.length, times.getCount());
		for (int i = 0; i < expected.length; i++) {
			View row = times.getChildAt(i);
			assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.date)).getText().toString());
			assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.start)).getText().toString());
			assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.duration)).getText().toString());
		}

		details.getView().findViewById(R.id.btn_logcall).performClick();
		TestHost.waitFor(() -> true);
		assertEquals("5551234", calledNumber());
		// After dialling from it the dialog is gone or hidden.
		assertTrue(details.getDialog() == null || !details.getDialog().isShowing());
	}

	@Test
	public void aCallHungUpWhileHomeStaysOpenIsListedOnceTheInCallScreenHasClosed() {
		((TextView) home.findViewById(R.id.digitsText)).setText("5550000");
		home.findViewById(R.id.btn_call).performClick();
		// The intent the call button started; it is given the component it resolves to so TestHost
		// can start the in-call screen from it.
		Intent inCall = shadowOf(host.app).getNextStartedActivity();
		ActivityInfo target = host.app.getPackageManager().resolveActivity(inCall, 0).activityInfo;
		inCall.setComponent(new ComponentName(target.packageName, target.name));
		// Home is paused and stopped while the in-call screen is up, as it would be behind it.
		controller.pause().stop();
		AnimationActivity screen = TestHost.<AnimationActivity>start(inCall).get();
		TextView state = (TextView) screen.findViewById(R.id.constatus);
		TestHost.waitFor(() -> "connect".equals(state.getText().toString()));
		screen.findViewById(R.id.hangup).performClick();
		TestHost.waitFor(() -> "disconnect".equals(state.getText().toString()));
		assertTrue(screen.isFinishing());
		// Home stayed alive throughout, so the new call must appear on restart and resume.
		controller.restart().resume();
		TestHost.waitFor(() -> true);

		// The new number plus the two seeded rows makes 3, with the new call first.
		assertEquals(3, list().getCount());
		assertEquals("5550000", number(0));
		choose(0, "Call");
		assertEquals("5550000", calledNumber());
	}
}
