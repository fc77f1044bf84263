/*
 * Leaves the stored user and the SIP service untouched; it only makes the same am call that the
 * confirm path makes, without its other steps.
 */
package com.bratetra.ui;

import android.content.DialogInterface;

import com.normetix.utils.am;

/**
 * "No" of the reset dialog: nothing is deleted.
 */
final class ResetCancelListener implements DialogInterface.OnClickListener {

	final SettingsActivity activity;

	ResetCancelListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new am(activity).c();
	}
}
