/*
 * Checks the contact picker and the other places contact data reaches, against a provider seeded
 * with two contacts, one with a solid-coloured photo and one without. Home's contact button opens
 * the picker for a result. Rows can be filtered, tapped for a confirmation dialog, or long-pressed
 * for a context menu. A chosen number comes back to Home's dial input or is called at once.
 * Further tests cover dial input suggestions, the in-call photo, and the names and photos in the
 * call log. Native graphics mode gives real pixels, so a photo is recognised by its centre pixel's
 * colour.
 */
package com.bratetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;
import com.bratetra.config.BroadcastActions;
import com.bratetra.ui.base.HomeActivity;
import com.normetix.api.d;

import host.ContactsStandIn;
import host.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactActivityTest {
	/**
	 * Every pixel of Alice's photo is filled with this colour; a shown centre pixel equal to it
	 * proves her own photo is displayed.
	 */
	private static final int PHOTO = Color.rgb(200, 30, 160);
	private TestHost host;
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;
	/**
	 * Alice's contact id as the seeding returns it, used to build her expected lookup URI.
	 */
	private long alice;

	@Before
	public void setUp() throws Exception {
		host = new TestHost();
		alice = ContactsStandIn.add("Alice Smith", "4915550001", photo());
		ContactsStandIn.add("Bob Jones", "4415550002", null);
		host.storeAccount("1001", "6001", "secret1");
		controller = host.home();
		home = controller.get();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	private static byte[] photo() {
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(PHOTO);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** The centre pixel of what an ImageView shows. */
	private static int shown(ImageView image) {
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// For a uniformly coloured source the centre pixel keeps that colour whatever crop or
		// scaling the view applied.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Renders the placeholder drawable in a fresh view, so its centre pixel can be compared with
	 * what a screen shows for a contact without a photo.
	 */
	private static int placeholder(Activity activity) {
		ImageView image = new ImageView(activity);
		image.setImageResource(R.drawable.ic_contact_picture_holo_dark);
		return shown(image);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private ShadowActivity.IntentForResult openContacts() {
		home.findViewById(R.id.btn_contact).performClick();
		return shadowOf(home).getNextStartedActivityForResult();
	}

	@Test
	public void contactButtonListsContactsAndSearchFilters() {
		ShadowActivity.IntentForResult started = openContacts();
		// The picker is started for a result with request code 2.
		assertEquals(ContactActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(2, started.requestCode);
		ContactActivity contacts = TestHost.<ContactActivity>start(started.intent).get();
		ListView list = contacts.findViewById(R.id.autoCompleteList);
		// Rows load asynchronously, so the test waits until both are laid out; Alice comes first,
		// then Bob.
		TestHost.waitFor(() -> list.getChildCount() == 2);
		assertEquals("Alice Smith", text(list.getChildAt(0), R.id.name));
		assertEquals("4915550001", text(list.getChildAt(0), R.id.number));
		assertEquals("Bob Jones", text(list.getChildAt(1), R.id.name));

		EditText search = contacts.findViewById(R.id.search);
		// Lowercase "bob" still keeps Bob Jones, so the filter ignores case; clearing the text
		// brings both rows back.
		search.setText("bob");
		TestHost.waitFor(() -> list.getChildCount() == 1);
		assertEquals("4415550002", text(list.getChildAt(0), R.id.number));
		search.setText("");
		TestHost.waitFor(() -> list.getChildCount() == 2);
	}

	@Test
	public void tappedContactIsCalledFromTheDialInputOrCancelled() {
		ShadowActivity.IntentForResult started = openContacts();
		ContactActivity contacts = TestHost.<ContactActivity>start(started.intent).get();
		ListView list = contacts.findViewById(R.id.autoCompleteList);
		TestHost.waitFor(() -> list.getChildCount() == 2);

		// performItemClick takes the row view, its position and its id; tapping Bob opens a
		// confirmation dialog instead of returning at once.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Bob Jones", shadowOf(dialog).getTitle().toString());
		assertEquals("Make call to 4415550002",
				((TextView) dialog.findViewById(R.id.textMessage)).getText().toString());
		// Bob was seeded without a photo, so the dialog shows the placeholder.
		assertEquals(placeholder(contacts), shown(dialog.findViewById(R.id.contactImage)));
		dialog.findViewById(R.id.cancel_button).performClick();
		// Cancel closes only the dialog; the picker stays open for another choice.
		assertFalse(dialog.isShowing());
		assertFalse(contacts.isFinishing());

		list.performItemClick(list.getChildAt(0), 0, 0);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("Alice Smith", shadowOf(dialog).getTitle().toString());
		assertEquals(PHOTO, shown(dialog.findViewById(R.id.contactImage)));
		dialog.findViewById(R.id.call_button).performClick();
		// Confirming finishes the picker with RESULT_OK and an intent carrying the number.
		assertTrue(contacts.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());

		// Robolectric does not route the result back by itself, so it is handed to Home here,
		// which then writes the number into the dial input.
		shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
				shadowOf(contacts).getResultIntent());
		EditText input = (EditText) home.findViewById(R.id.digitsText);
		assertEquals("4915550001", input.getText().toString());
	}

	/** Long-presses the row and picks the item of the context menu the screen builds. */
	private static void longPressItem(ListView list, int position, String title) {
		// The context menu appears as an alert dialog whose list holds the item titles; the item
		// is clicked by position and the main looper is drained so its handler runs.
		list.showContextMenuForChild(list.getChildAt(position));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = menu.getListView();
		for (int i = 0; i < items.getCount(); i++) {
			if (title.equals(items.getItemAtPosition(i).toString())) {
				shadowOf(menu).clickOnItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// Fails the test when the menu the screen built has no item with this title.
		throw new AssertionError("no item " + title);
	}

	/** Starts the contacts screen Home asked for and waits for its two rows. */
	private static ActivityController<ContactActivity> contacts(
			ShadowActivity.IntentForResult started) {
		ActivityController<ContactActivity> contacts = TestHost.start(started.intent);
		ListView list = contacts.get().findViewById(R.id.autoCompleteList);
		TestHost.waitFor(() -> list.getChildCount() == 2);
		return contacts;
	}

	@Test
	public void contextMenuCallsPutsInTheDialInputShowsAndEditsTheContact() throws Exception {
		ShadowActivity.IntentForResult started = openContacts();
		ContactActivity contacts = contacts(started).get();
		// "Call" finishes the picker; once its result reaches Home, Bob's number is read back
		// through the binder instead of appearing in the dial input.
		longPressItem(contacts.findViewById(R.id.autoCompleteList), 1, "Call");
		assertTrue(contacts.isFinishing());
		shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
				shadowOf(contacts).getResultIntent());
		assertEquals("4415550002", d.a(host.sip.onBind(null)).j()[0].j());

		contacts = contacts(openContacts()).get();
		longPressItem(contacts.findViewById(R.id.autoCompleteList), 0, "Edit before call");
		// The result is delivered with the first request's intent again; the single entry through
		// the binder shows "Edit before call" only fills the dial input.
		shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
				shadowOf(contacts).getResultIntent());
		assertEquals("4915550001", ((EditText) home.findViewById(R.id.digitsText)).getText().toString());
		assertEquals(1, d.a(host.sip.onBind(null)).j().length);

		ActivityController<ContactActivity> screen = contacts(openContacts());
		ListView list = screen.get().findViewById(R.id.autoCompleteList);
		longPressItem(list, 0, "Edit contact");
		// "Edit contact" starts the edit action on Alice's lookup URI, built from her id and the
		// lookup key "key" followed by that id.
		Intent edit = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		assertEquals(Contacts.getLookupUri(alice, "key" + alice), edit.getData());

		longPressItem(list, 0, "Details");
		// Recreating the activity checks that the details dialog, kept as a fragment tagged
		// "accountdata", survives and still answers its call button.
		screen.recreate();
		Dialog details = ((DialogFragment) screen.get().getSupportFragmentManager()
				.findFragmentByTag("accountdata")).getDialog();
		assertEquals("Make call to 4915550001",
				((TextView) details.findViewById(R.id.textMessage)).getText().toString());
		details.findViewById(R.id.call_button).performClick();
		assertTrue(screen.get().isFinishing());
		// The returned number travels in the "result" extra.
		assertEquals("4915550001", shadowOf(screen.get()).getResultIntent().getStringExtra("result"));
	}

	@Test
	public void dialInputSuggestsContactsFromTheThirdCharacter() {
		// AutoCompleteTextView shows its drop-down only while its window has focus, which a
		// controller-built activity does not get by itself.
		controller.windowFocusChanged(true);
		AutoCompleteTextView input = (AutoCompleteTextView) home.findViewById(R.id.digitsText);
		input.requestFocus();
		input.setText("441");
		// Three digits are enough to filter: "441" matches Bob's number and not Alice's.
		TestHost.waitFor(input::isPopupShowing);
		assertEquals(1, input.getAdapter().getCount());
		assertEquals("Bob Jones", text(input.getAdapter().getView(0, null, null), R.id.name));
		// With only two digits the drop-down closes again.
		input.setText("44");
		assertFalse(input.isPopupShowing());
	}

	@Test
	public void callLogAndInCallScreenShowTheContactsPhotoAndName() {
		String[] numbers = { "4915550001", "4970000000" };
		for (String number : numbers) {
			// The in-call screen as the SIP service opens it; the call ends there.
			AnimationActivity call = TestHost.<AnimationActivity>start(
					new Intent(host.app, AnimationActivity.class).putExtra("number", number)).get();
			ImageView photo = call.findViewById(R.id.user);
			// Alice's number shows her photo; the other number has no contact and shows the
			// placeholder.
			assertEquals(number.equals(numbers[0]) ? PHOTO : placeholder(call), shown(photo));
			// A disconnect broadcast for the number ends the call, after which the screen
			// finishes.
			host.app.sendBroadcast(new Intent(BroadcastActions.callStateAction)
					.putExtra("number", number).putExtra("state", "disconnect"));
			TestHost.waitFor(call::isFinishing);
		}

		// A newly created Home reads the call log written by both calls.
		HomeActivity again = host.home().get();
		ListView log = (ListView) again.findViewById(R.id.log_list);
		TestHost.waitFor(() -> log.getChildCount() == 2);
		// The newest call is listed first, so Alice's earlier call is the second row.
		View known = log.getChildAt(1);
		View unknown = log.getChildAt(0);
		assertEquals("Alice Smith", text(known, R.id.logname));
		assertEquals(PHOTO, shown(known.findViewById(R.id.contact_photo)));
		// Without a contact the row shows the number in place of a name.
		assertEquals("4970000000", text(unknown, R.id.logname));
		assertEquals(placeholder(again), shown(unknown.findViewById(R.id.contact_photo)));
	}
}
