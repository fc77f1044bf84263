/*
 * Drives the issue report screen under Robolectric. The setup stores an account, sets a carrier
 * name and opens the report screen from settings. The test then checks the issue types, the extra
 * type field that only Other Issue shows, a rejected type, and the mail chooser with its exact
 * subject and body.
 */
package com.bratetra.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.bonuscalls.orangeplus.R;
import com.bratetra.ui.SettingsActivity;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
	private TestHost host;
	private ReportActivity report;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		// The expected mail body takes its Brand, App and UserId values from this account's first
		// two values.
		host.storeAccount("1001", "6001", "secret1");
		// The carrier name set here is the one the body must show as "Carrier : TestNet".
		shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkOperatorName("TestNet");
		// Settings' "Report Issue" row hands over brand and user, which the mail carries.
		SettingsActivity settings = TestHost.<SettingsActivity>start(
				new Intent(host.app, SettingsActivity.class)).get();
		ListView menu = settings.findViewById(R.id.menuList);
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		// The report screen is taken as the activity that settings started, so the click above
		// must start it.
		report = TestHost.<ReportActivity>next(settings).get();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Selects the adapter entry equal to the given text, then waits until the spinner reports that
	 * item as selected, so later checks see the new choice.
	 */
	private void choose(String issue) {
		Spinner issues = report.findViewById(R.id.spinnerIssue);
		Adapter types = issues.getAdapter();
		for (int i = 0; i < types.getCount(); i++) {
			if (issue.equals(types.getItem(i))) {
				issues.setSelection(i);
			}
		}
		TestHost.waitFor(() -> issue.equals(issues.getSelectedItem()));
	}

	/**
	 * The Send button is found as the last child of the issue field's parent; the label check
	 * fails if the layout places another view last.
	 */
	private void send() {
		ViewGroup form = (ViewGroup) report.findViewById(R.id.txtIssue).getParent();
		Button send = (Button) form.getChildAt(form.getChildCount() - 1);
		assertEquals("Send", send.getText().toString());
		send.performClick();
	}

	@Test
	public void otherIssueNeedsATypeAndSendMailsTheReport() {
		Adapter types = ((Spinner) report.findViewById(R.id.spinnerIssue)).getAdapter();
		assertEquals(4, types.getCount());
		assertEquals("Quality Issue", types.getItem(0));
		assertEquals("Other Issue", types.getItem(3));
		View typeField = report.findViewById(R.id.otherIssue);
		assertEquals(View.GONE, typeField.getVisibility());

		// Switching Other, Quality and Other again checks that the type field is shown and hidden
		// each time, not only once.
		choose("Other Issue");
		TestHost.waitFor(() -> typeField.getVisibility() == View.VISIBLE);
		choose("Quality Issue");
		TestHost.waitFor(() -> typeField.getVisibility() == View.GONE);
		choose("Other Issue");
		TestHost.waitFor(() -> typeField.getVisibility() == View.VISIBLE);
		((EditText) report.findViewById(R.id.txtIssueType)).setText("Lag");
		send();
		// With "Lag" as the type, the send is refused: a toast appears, nothing is started and the
		// screen stays open.
		assertEquals("Enter a Valid Issue Type", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(report).getNextStartedActivity());
		assertFalse(report.isFinishing());

		((EditText) report.findViewById(R.id.txtIssueType)).setText("Echo");
		((EditText) report.findViewById(R.id.txtIssue)).setText("I hear myself");
		// The connectivity broadcast makes the screen set connected, which the body reports as
		// "Internet Connection : true".
		host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestHost.waitFor(() -> report.connected);
		send();
		Intent chooser = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent is wrapped inside the chooser, so it is read from EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Issue From User : Echo", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Phone Model : " + Build.MODEL + "\nCarrier : TestNet\nInternet Connection : true\n"
				+ "Brand : 1001\nApp : 1001 V.1.0\nPackage Name : com.bonuscalls.orangeplus\n"
				+ "UserId : 6001\nConnected Method : Mobile\nUser Issue : I hear myself\n",
				mail.getStringExtra(Intent.EXTRA_TEXT));
		// A successful send also finishes the report screen.
		assertTrue(report.isFinishing());
	}
}
