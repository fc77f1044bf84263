package com.bratetra.ui.feature;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Checks the form and mails the feedback through a chooser; the answer comes back to
 * onActivityResult with request code 1, which thanks the user.
 */
final class FeedBackSubmitListener implements View.OnClickListener {

	final FeedBack activity;

	FeedBackSubmitListener(FeedBack feedback) {
		activity = feedback;
	}

	@Override
	public final void onClick(View view) {
		// The e-mail is checked against the pattern only, so an empty e-mail gets the e-mail toast.
		if (activity.name.length() == 0 || activity.phone.length() == 0
				|| activity.message.length() == 0) {
			Toast.makeText(activity, "Please fill all the fields",
					Toast.LENGTH_SHORT).show();
		} else if (!activity.isValidEmail(activity.email)) {
			Toast.makeText(activity, "Enter a valid email", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The values are already trimmed by the watchers; every line, the last included, ends
			// in a newline.
			String text = "Name : " + activity.name + "\n"
					+ "Phone : " + activity.phone + "\n"
					+ "Email : " + activity.email + "\n"
					+ "Message : " + activity.message + "\n";
			Intent intent = new Intent(Intent.ACTION_SEND);
			// message/rfc822 limits the chooser to apps that handle email.
			intent.setType("message/rfc822");
			// EXTRA_EMAIL takes an array of addresses, not a single string.
			intent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "support@helpdesk.example" });
			intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			// Request code 1 is the one onActivityResult checks before thanking the user.
			activity.startActivityForResult(
					Intent.createChooser(intent, "Send mail..."), 1);
		}
	}
}
