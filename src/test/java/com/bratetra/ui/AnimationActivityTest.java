/*
 * Drives the in-call screen end to end: each test dials from Home's keypad, follows the in-call
 * intent the call button causes, and checks what the screen shows. The first test expects a stored
 * contact's photo cropped to its smaller side. The second expects the placeholder picture for an
 * unknown number. It also expects a hang-up that finishes the screen about three seconds later,
 * and a call log entry whose stop time is not before its start.
 */
package com.bratetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;
import com.bratetra.model.TimeObj;
import com.bratetra.ui.base.HomeActivity;
import com.bratetra.ui.dialpad.DialInputFragment;
import com.bratetra.util.CallLogDatabase;
import com.normetix.api.d;

import host.ContactsStandIn;
import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimationActivityTest {
	private TestHost host;
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		host.storeAccount("1001", "6001", "secret1");
		home = host.home().get();
		// Calls are placed only after the dial pad reports registration, so every test starts once
		// this flag turns true.
		TestHost.waitFor(() -> DialInputFragment.registered);
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/** Dials from the dial pad and opens the in-call screen the SIP service asks for. */
	private AnimationActivity call(String number) {
		((TextView) home.findViewById(R.id.digitsText)).setText(number);
		home.findViewById(R.id.btn_call).performClick();
		// The call button does not open the screen directly; it starts an implicit intent with the
		// in-call action, which is checked here and then resolved.
		Intent inCall = shadowOf(host.app).getNextStartedActivity();
		assertEquals("com.normetix.phone.action.INCALL", inCall.getAction());
		ActivityInfo target = host.app.getPackageManager().resolveActivity(inCall, 0).activityInfo;
		// Making the intent explicit with the resolved class lets TestHost build the activity it
		// names.
		inCall.setComponent(new ComponentName(target.packageName, target.name));
		return TestHost.<AnimationActivity>start(inCall).get();
	}

	/** The photo is shown as the round crop of its centre square: as wide as its smaller side. */
	private static int photoSize(AnimationActivity screen) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.user)).getDrawable())
				.getBitmap().getWidth();
	}

	private static String state(AnimationActivity screen) {
		return ((TextView) screen.findViewById(R.id.constatus)).getText().toString();
	}

	@Test
	public void opensWithTheNumberTheContactPhotoAndTheCallState() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 10 by 14 picture has a centre square 10 wide, so the test below expects a shown photo
		// width of 10.
		Bitmap.createBitmap(10, 14, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		ContactsStandIn.add("Alice", "5551234", png.toByteArray());

		AnimationActivity screen = call("5551234");
		assertEquals("5551234", ((TextView) screen.findViewById(R.id.number2)).getText().toString());
		assertEquals(10, photoSize(screen));
		TestHost.waitFor(() -> "connect".equals(state(screen)));
	}

	@Test
	public void hangUpEndsTheCallAfterThreeSecondsAndLogsIt() throws Exception {
		AnimationActivity screen = call("5559876");
		Bitmap placeholder = BitmapFactory.decodeResource(screen.getResources(),
				R.drawable.ic_contact_picture_holo_dark);
		// This number has no contact, so the shown picture is the placeholder cropped to its
		// smaller side.
		assertEquals(Math.min(placeholder.getWidth(), placeholder.getHeight()), photoSize(screen));
		TestHost.waitFor(() -> "connect".equals(state(screen)));
		d sip = d.a(host.sip.onBind(null));

		long pressed = System.currentTimeMillis();
		screen.findViewById(R.id.hangup).performClick();
		// Right after the click the screen is still open and the array from the bound binder still
		// holds one entry; it is empty only once the screen has finished.
		assertFalse(screen.isFinishing());
		assertEquals(1, sip.j().length);
		TestHost.waitFor(screen::isFinishing);
		// The 2900 ms bound checks the close delay of about three seconds without demanding exact
		// timing.
		assertTrue(System.currentTimeMillis() - pressed >= 2900);
		assertEquals(0, sip.j().length);

		// The log row may not exist yet when the screen finishes, so the test polls for it before
		// reading it once.
		TestHost.waitFor(() -> !new CallLogDatabase(host.app).getTimes("5559876").isEmpty());
		List<TimeObj> times = new CallLogDatabase(host.app).getTimes("5559876");
		assertEquals(1, times.size());
		assertEquals("connect", times.get(0).getStatus());
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		// Start and stop are stored as text in this pattern; the stop must not parse to an earlier
		// moment than the start.
		assertFalse(format.parse(times.get(0).getStop()).before(format.parse(times.get(0).getStart())));
		assertEquals("disconnect", state(screen));
	}
}
