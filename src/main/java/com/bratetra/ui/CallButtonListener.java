package com.bratetra.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The contact dialog's call button hands the number back to the dialer as extra "result" and
 * closes the contact list.
 */
final class CallButtonListener implements View.OnClickListener {

	final ContactItemClickListener clickListener;

	final String number;

	CallButtonListener(ContactItemClickListener clickListener, String number) {
		this.clickListener = clickListener;
		this.number = number;
	}

	@Override
	public final void onClick(View view) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("result", number);
		// The result only reaches the caller if it started the contact list with
		// startActivityForResult.
		clickListener.activity.setResult(Activity.RESULT_OK, returnIntent);
		clickListener.activity.finish();
	}
}
