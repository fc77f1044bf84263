/*
 * Checks the dial pad inside Home for a stored account that has already registered: key presses
 * into the digits field, backspace, DTMF tones, the registration colour, placing calls, and
 * keeping input across tabs and recreation. Keys are clicked by id through press; calls show up as
 * in-call intents started on the application and as the sessions returned by the bound SIP
 * service. Each test builds a fresh TestHost and Home.
 */
package com.bratetra.ui.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.ToneGenerator;
import android.os.RemoteException;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.bonuscalls.orangeplus.R;
import com.bratetra.ui.base.HomeActivity;
import com.normetix.api.SipCallSession;
import com.normetix.api.d;

import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialpadTest {
	private static final int[] DIGITS = { R.id.button0, R.id.button1, R.id.button2, R.id.button3,
			R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

	private TestHost host;
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		host.storeAccount("1001", "6001", "secret1");
		controller = host.home();
		home = controller.get();
		TestHost.waitFor(() -> DialInputFragment.registered);
	}

	@After
	public void tearDown() {
		host.stop();
	}

	private void press(String keys) {
		for (char key : keys.toCharArray()) {
			// '*' and '#' have their own buttons; any other character indexes DIGITS by key - '0',
			// so a non-digit throws ArrayIndexOutOfBoundsException.
			int id = key == '*' ? R.id.buttonstar : key == '#' ? R.id.buttonpound : DIGITS[key - '0'];
			home.findViewById(id).performClick();
		}
	}

	private DigitsEditText field() {
		return (DigitsEditText) home.findViewById(R.id.digitsText);
	}

	private void call() {
		home.findViewById(R.id.btn_call).performClick();
		TestHost.waitFor(() -> true);
	}

	private String calledNumber() {
		Intent inCall = shadowOf(host.app).getNextStartedActivity();
		// Null when no activity was started, which is how an ignored call shows.
		return inCall == null ? null : inCall.getStringExtra("number");
	}

	private SipCallSession[] calls() throws RemoteException {
		return d.a(host.sip.onBind(null)).j();
	}

	private List<Integer> tones() {
		List<Integer> tones = new ArrayList<Integer>();
		// Reads the tones recorded by Robolectric's tone generator shadow; empty when nothing
		// played.
		for (ShadowToneGenerator.Tone tone : ShadowToneGenerator.getPlayedTones()) {
			tones.add(tone.type());
		}
		return tones;
	}

	/**
	 * Swipes page by page; each swipe ends with the pager settled on the next page (Robolectric
	 * draws no frames, so the pager's settling scroll is done without animation).
	 */
	private void swipeTo(int page) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
		while (pager.getCurrentItem() != page) {
			// Moves one page at a time without smooth scrolling toward the target.
			pager.setCurrentItem(pager.getCurrentItem() + (page > pager.getCurrentItem() ? 1 : -1), false);
			TestHost.waitFor(() -> true);
		}
	}

	@Test
	public void keysGoInAtTheCursorBackspaceDeletesOneAndLongPressClears() {
		press("1234");
		// Cursor after "12"; the next key goes in there, giving 12934.
		field().setSelection(2);
		press("9");
		assertEquals("12934", field().getText().toString());
		assertTrue("tone is off by default", tones().isEmpty());

		// Deletes the character before the cursor, which now sits after the inserted 9.
		home.findViewById(R.id.btn_backsapce).performClick();
		assertEquals("1234", field().getText().toString());
		home.findViewById(R.id.btn_backsapce).performLongClick();
		assertEquals("", field().getText().toString());
	}

	@Test
	public void withToneOnEachKeyPlaysItsDtmfTone() {
		// The user switches the tone on in the settings and comes back.
		home.getSharedPreferences("orange_settings", 0).edit().putBoolean("tone", true).commit();
		controller.pause().resume();
		press("5*#");
		assertEquals("5*#", field().getText().toString());
		// Star and pound map to TONE_DTMF_S and TONE_DTMF_P.
		assertEquals(Arrays.asList(ToneGenerator.TONE_DTMF_5, ToneGenerator.TONE_DTMF_S,
				ToneGenerator.TONE_DTMF_P), tones());
	}

	@Test
	public void backspaceRemovesOnlyTheSelectedRange() {
		press("1212");
		// With "12" at the start selected, backspace removes just that range from 1212, leaving
		// 12.
		field().setSelection(0, 2);
		home.findViewById(R.id.btn_backsapce).performClick();
		assertEquals("12", field().getText().toString());
	}

	@Test
	public void statusTurnsGreenWhenRegisteredAndGreyWhenNot() {
		GradientDrawable status = (GradientDrawable) home.findViewById(R.id.ststus).getBackground();
		assertEquals(Color.GREEN, status.getColor().getDefaultColor());

		// Disconnect from the options menu unregisters, and the status turns grey.
		shadowOf(home).clickMenuItem(R.id.disconnect);
		TestHost.waitFor(() -> !DialInputFragment.registered);
		assertEquals(Color.GRAY, status.getColor().getDefaultColor());
	}

	@Test
	public void callPlacesFiveDigitsOrMoreAndAnEmptyFieldRecallsTheLastNumber() throws Exception {
		press("1234");
		call();
		// Four digits are fewer than the five needed, so no in-call screen starts and no session
		// exists.
		assertNull("four digits are ignored", calledNumber());
		assertEquals(0, calls().length);

		press("5");
		call();
		assertEquals("12345", calledNumber());
		assertEquals("12345", calls()[0].j());

		// Calling with the field cleared puts the last number back instead of dialling.
		home.findViewById(R.id.btn_backsapce).performLongClick();
		call();
		assertEquals("12345", field().getText().toString());
	}

	@Test
	public void aNewCallEndsTheActiveOneAndAsksToWait() throws Exception {
		press("5551234");
		call();
		TestHost.waitFor(() -> {
			try {
				return calls()[0].g();
			} catch (RemoteException e) {
				throw new AssertionError(e);
			}
		});
		// Cleared so that a later null proves the second call started no screen.
		shadowOf(host.app).clearNextStartedActivities();

		home.findViewById(R.id.btn_backsapce).performLongClick();
		press("5559876");
		call();
		// Calling while a call is active shows "Please wait", ends the active call and starts
		// nothing.
		assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
		assertEquals(0, calls().length);
		assertNull(calledNumber());
	}

	@Test
	public void theDialPadKeepsItsInputAcrossTabs() {
		press("12");
		swipeTo(2);
		swipeTo(0);
		press("3");
		assertEquals("123", field().getText().toString());
		// The fragment tagged INPUT must report the same number as the field it shows.
		assertEquals("123", ((DialInputFragment) home.getSupportFragmentManager()
				.findFragmentByTag("INPUT")).getNumber());
	}

	@Test
	public void aRecreatedDialScreenHoldsOneOfEachPartAndDials() throws Exception {
		controller.recreate();
		home = controller.get();
		TestHost.waitFor(() -> true);
		// One child per container after recreation: restored parts are not added a second time.
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.inputtabcontent)).getChildCount());
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.numtabcontent)).getChildCount());
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.calltabcontent)).getChildCount());

		press("12345");
		call();
		assertEquals("12345", calledNumber());
	}
}
