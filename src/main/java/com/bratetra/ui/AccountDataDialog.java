/*
 * Reads the number back from its arguments each time the dialog is built, looks up the caller for
 * it, and fills the dialog layout's title, picture and message from that lookup; the Call handler
 * acts on the hosting activity rather than on the dialog.
 */
package com.bratetra.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.config.AppConfig;
import com.bratetra.model.CallerInfo;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

/**
 * The "Make call to" dialog of a contact's number, shown from the context menu: Call hands the
 * number back to the dialer, Cancel closes the dialog.
 */
public final class AccountDataDialog extends DialogFragment {

	ContactActivity activity;

	String number;

	/** The system re-creates the dialog with this one; onCreateDialog reads the number back. */
	public AccountDataDialog() {
	}

	/**
	 * The number goes into the arguments rather than a field, because a dialog the system
	 * re-creates through the empty constructor keeps its arguments but not its fields.
	 */
	AccountDataDialog(String number) {
		Bundle args = new Bundle();
		args.putString("number", number);
		setArguments(args);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// The host must be a ContactActivity; any other host makes this cast throw
		// ClassCastException.
		activity = (ContactActivity) getActivity();
		number = getArguments().getString("number");
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog);
		ContactImageLoader ci = ContactImageLoader.getInstance();
		CallerInfo data = ci.getCallerInfo(activity, number);
		Button callButton = (Button) dialog.findViewById(R.id.call_button);
		Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
		TextView text = (TextView) dialog.findViewById(R.id.textMessage);
		ImageView image = (ImageView) dialog.findViewById(R.id.contactImage);

		// With no matching contact the name holds the number itself, so the title is the number.
		dialog.setTitle(data.name);
		// Theme_Sherlock_Light gets the light contact picture, and any other theme gets the dark
		// one.
		int placeholder = AppConfig.themeResId == R.style.Theme_Sherlock_Light
				? R.drawable.ic_contact_picture_holo_light
				: R.drawable.ic_contact_picture_holo_dark;
		image.setImageBitmap(ci.loadBitmap(activity.context, data.contactContentUri, false,
				placeholder));
		text.setText("Make call to " + number);
		callButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", number);
				// The number reaches whatever started ContactActivity for a result, and finishing
				// the activity also takes this dialog away.
				activity.setResult(Activity.RESULT_OK, returnIntent);
				activity.finish();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		return dialog;
	}
}
