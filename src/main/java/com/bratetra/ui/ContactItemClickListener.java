/*
 * Opens a call confirmation dialog for a tapped contact row. The number comes from the row's tag,
 * and ContactImageLoader supplies the contact's name for the title and its URI for the photo. The
 * call and cancel buttons get listeners holding this object plus either the number or the dialog.
 * The placeholder picture matches the light theme, or else the dark one.
 */
package com.bratetra.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.config.AppConfig;
import com.bratetra.model.CallerInfo;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The hosting activity, used as the dialog's context and for its application context when
	 * loading the photo.
	 */
	final ContactActivity activity;

	ContactItemClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, final long id) {

		final String finalNumber = (String) view.getTag();
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog);
		final ContactImageLoader ci = ContactImageLoader.getInstance();
		CallerInfo data = ci.getCallerInfo(activity, finalNumber);
		// set the custom dialog components - text, image and button
		Button callButton = (Button) dialog.findViewById(R.id.call_button);
		Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
		TextView text = (TextView) dialog.findViewById(R.id.textMessage);
		ImageView image = (ImageView) dialog.findViewById(R.id.contactImage);

		dialog.setTitle(data.name);
		if (AppConfig.themeResId == R.style.Theme_Sherlock_Light) {
			image.setImageBitmap(ci.loadBitmap(activity.context,
					data.contactContentUri, false,
					R.drawable.ic_contact_picture_holo_light));
		} else {
			image.setImageBitmap(ci.loadBitmap(activity.context,
					data.contactContentUri, false,
					R.drawable.ic_contact_picture_holo_dark));
		}
		text.setText("Make call to " + finalNumber);
		callButton.setOnClickListener(new CallButtonListener(this, finalNumber));
		cancelButton.setOnClickListener(new CancelButtonListener(this, dialog));
		dialog.show();
	}
}
