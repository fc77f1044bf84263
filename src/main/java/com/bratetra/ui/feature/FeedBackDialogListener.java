package com.bratetra.ui.feature;

import android.content.DialogInterface;

/**
 * The thanks dialog's button closes the feedback screen.
 */
final class FeedBackDialogListener implements DialogInterface.OnClickListener {

	final FeedBack activity;

	FeedBackDialogListener(FeedBack feedback) {
		activity = feedback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The screen finishes whichever dialog button was pressed.
		activity.finish();
	}
}
