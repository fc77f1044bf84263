package com.bratetra.ui.dialpad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.bratetra.model.OnFragmentClickListener;
import com.bonuscalls.orangeplus.R;

/**
 * Hosts the dial screen and adds the input, keypad and call-button child fragments into their
 * containers.
 */
public class DialpadFragment extends SherlockFragment implements
		DigitInputListener {

	/** Interface declaration for OnFragmentClickListener **/
	OnFragmentClickListener fragmentListener;

	final int addContactMenuId = Menu.FIRST; // menu id for adding the number
												// to contacts

	final int callLogMenuId = Menu.FIRST + 1; // menu id for the call log

	/* declare member fragment from call screen */
	KeypadFragment keypadFragment;
	DialInputFragment inputFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.dialscreen_main_fragment, container,
				false);
		// The child fragments are added once: a re-created activity restores them with it, and
		// they go back into this view's containers.
		FragmentManager fm = getFragmentManager();
		inputFragment = (DialInputFragment) fm.findFragmentByTag("INPUT");
		if (inputFragment == null) {
			keypadFragment = new KeypadFragment();
			inputFragment = new DialInputFragment();

			FragmentTransaction inputTransaction = fm.beginTransaction();
			// The tag "INPUT" lets other code look up the input fragment through the fragment manager.
			inputTransaction.add(R.id.inputtabcontent, inputFragment, "INPUT");
			inputTransaction.commit();

			FragmentTransaction keypadTransaction = fm.beginTransaction();
			keypadTransaction.add(R.id.numtabcontent, keypadFragment);
			keypadTransaction.commit();

			Fragment callButtonFragment = new CallButtonFragment();

			FragmentTransaction callTransaction = fm.beginTransaction();
			callTransaction.add(R.id.calltabcontent, callButtonFragment, "CALL_BTN");
			callTransaction.commit();
		}


		// Without this, onCreateOptionsMenu is never called and the add-contact item does not
		// appear.
		setHasOptionsMenu(true);
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			fragmentListener = (OnFragmentClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement listeners!");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		MenuItem item;
		// Only the add-contact item is added; callLogMenuId is still handled below in case that id
		// reaches onOptionsItemSelected.
		item = menu.add(131072, addContactMenuId,
				Menu.NONE, "");
		item.setIcon(R.drawable.ic_add_contact_holo_dark);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		super.onCreateOptionsMenu(menu, inflater);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case addContactMenuId: {
			// inputFragment must already have its view, otherwise getNumber reads a null edit
			// text.
			String strtext = inputFragment.getNumber();
			Intent contactIntent = new Intent(Intent.ACTION_INSERT);
			contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
					strtext);
			// Extra read by the contacts app so it returns here after saving.
			contactIntent.putExtra("finishActivityOnSaveCompleted", true);
			startActivity(contactIntent);
		}
			break;

		case callLogMenuId:
			// Code 7 is passed to the host activity to open the call log.
			fragmentListener.OnFragmentClick(7, null);
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true; // indicate that the option has been handled
	}

	/**
	 * Forwards keypad digits to the input field at the cursor.
	 */
	@Override
	public final void appendDigit(CharSequence digit) {
		inputFragment.insertText(digit);

	}

}
