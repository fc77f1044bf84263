package com.bratetra.ui.calllog;

import android.view.View;

/**
 * The dialog's call button sends code 4 with the dialog's number to the host activity, then
 * closes the dialog.
 */
final class CallButtonClickListener implements View.OnClickListener {

	final CallTimeDialog dialog;

	CallButtonClickListener(CallTimeDialog calltimedialog) {
		dialog = calltimedialog;
	}

	@Override
	public final void onClick(View view) {
		// CallLogFragment.clickListener is static, so it must be set before any dialog button is
		// tapped.
		CallLogFragment.clickListener.OnFragmentClick(4, dialog.phoneNumber);
		dialog.dismiss();
	}
}
