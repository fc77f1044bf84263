package com.bratetra.ui.dialpad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.bratetra.config.AppConfig;
import com.bratetra.model.OnFragmentClickListener;
import com.bratetra.util.contacts.ContactAdapter;
import com.bonuscalls.orangeplus.R;

/**
 * Holds the number field, the backspace button and the registration status button, and tracks
 * registration through a static flag.
 */
public final class DialInputFragment extends SherlockFragment implements
		DigitInputListener {
	/** interface digit listener for updating number from click **/
	DigitInputListener digitListener;
	/** interface for OnFragmentClickListener **/
	OnFragmentClickListener fragmentListener;
	/** button for deleting a number digit by digit */
	Button backspaceButton;

	/**
	 * Static, so the value is shared across instances and outlives this fragment; it is read in
	 * onAttach before any broadcast of this instance arrives.
	 */
	public static Boolean registered = false;
	GradientDrawable statusBackground;
	Button statusButton;

	/** edit number entered by customer **/
	DigitsEditText digitsEditText;
	/** focused text layout **/
	LinearLayout focusLayout;
	public BroadcastReceiver registrationReceiver = new RegistrationReceiver(
			this);

	public final String getNumber() {

		return (digitsEditText.getText().toString());

	}

	/**
	 * Inserts at the selection start; with a selected range the digit goes before it and the
	 * selection is kept.
	 */
	@Override
	public final void appendDigit(CharSequence digit) {
		int cursor = digitsEditText.getSelectionStart();
		digitsEditText.getText().insert(cursor, digit);

	}

	public final void setText(String text) {
		digitsEditText.setText(text);
	}

	public final void clearNumber() {
		digitsEditText.setText("");
		digitsEditText.clearFocus();

	}

	public final void insertText(CharSequence digit) {
		int cursor = digitsEditText.getSelectionStart();
		digitsEditText.getText().insert(cursor, digit);
	}

	/**
	 * With no selection, removes the character before the cursor and drops focus at position 0.
	 * With a selection, only the selected range is removed, e.g. selecting the first "12" in
	 * "1212" leaves "12".
	 */
	public final void deleteDigit() {
		int mouseStart = digitsEditText.getSelectionStart();
		int mouseEnd = digitsEditText.getSelectionEnd();

		if (mouseStart == mouseEnd) {
			if (mouseStart > 0) {
				digitsEditText.getText().delete(mouseStart - 1, mouseStart);

			} else {
				digitsEditText.clearFocus();
			}
		} else {
			digitsEditText.getText().delete(mouseStart, mouseEnd);

		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity
		// has implemented
		// the callback interface. If not, it throws an
		// exception
		try {
			fragmentListener = (OnFragmentClickListener) activity;

			// Code 6 is always sent on attach, and code 8 is sent too while the static flag is
			// false.
			fragmentListener.OnFragmentClick(6, null);
			// check for registration status
			if (registered == false) {
				fragmentListener.OnFragmentClick(8, null);
			}

		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement listeners!");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.dialscreen_input_fragment2,
				container, false);

		statusButton = (Button) v.findViewById(R.id.ststus);
		// The cast requires the status button background to be a GradientDrawable;
		// RegistrationReceiver recolours it.
		statusBackground = (GradientDrawable) statusButton.getBackground();

		/* initialize views */
		digitsEditText = (DigitsEditText) v.findViewById(R.id.digitsText);
		focusLayout = (LinearLayout) v.findViewById(R.id.linearfocus);
		focusLayout.requestFocus();

		String fontPath = AppConfig.fontPath;
		Typeface font = Typeface
				.createFromAsset(getActivity().getAssets(), fontPath);
		digitsEditText.setTypeface(font);
		// Suggestions start after 3 characters.
		digitsEditText.setThreshold(3); // one can start getting suggestion when
										// he
		// puts 3 chars in

		// set adapter
		ContactAdapter ca = new ContactAdapter(getActivity());
		// Set filter string as null so that it shows all
		String filterString = "";
		// An empty filter string asks the adapter for every contact.
		ca.getFilter().filter(filterString);
		digitsEditText.setAdapter(ca);

		if (AppConfig.themeResId == R.style.Theme_Sherlock_Light)
			digitsEditText.setTextColor(Color.BLACK);
		
		
		// get delete draws for each theme dark or lite
		int deleteDraw;
		if (AppConfig.themeResId == R.style.Theme_Sherlock_Light)
			deleteDraw = R.drawable.ic_dial_action_delete_light;
			
		else
			deleteDraw = R.drawable.ic_dial_action_delete;
        
		backspaceButton = (Button) v.findViewById(R.id.btn_backsapce);
		backspaceButton.setCompoundDrawablesWithIntrinsicBounds(deleteDraw, 0,
				0, 0);
		backspaceButton
				.setOnLongClickListener(new BackspaceLongClickListener(this));
		 backspaceButton
				.setOnClickListener(new BackspaceClickListener(this));
		// This replaces the BackspaceLongClickListener set above, so a long press clears the
		// number.
		backspaceButton
		.setOnLongClickListener(new ClearLongClickListener(this));
		
		return v;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Must pair with the registration in onResume; unregistering without a matching register
		// throws IllegalArgumentException.
		getActivity().unregisterReceiver(registrationReceiver);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Moving focus to the layout and then clearing focus on the edit text keeps the field from
		// taking focus when the screen resumes.
		focusLayout.requestFocus();
		// register receiver for registration status
		getActivity()
				.registerReceiver(
						registrationReceiver,
						new IntentFilter(
								"com.orangeplus.REGISTERED"));
		digitsEditText.clearFocus();

	}

}
