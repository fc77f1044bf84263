package com.bratetra.ui;

import android.app.Dialog;
import android.view.View;

/**
 * The contact dialog's cancel button closes the dialog and stays on the contact list.
 */
final class CancelButtonListener implements View.OnClickListener {

	final ContactItemClickListener clickListener;

	final Dialog dialog;

	CancelButtonListener(ContactItemClickListener clickListener, Dialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Only the dialog closes. No result is set, so the contact list stays open.
		dialog.dismiss();
	}
}
