package com.bratetra.ui;

import android.content.DialogInterface;

import com.bratetra.model.UserProfile;
import com.bratetra.util.PreferenceStore;
import com.normetix.utils.am;

/**
 * "Yes" of the reset dialog: replaces the stored user with one without password (so the next
 * start opens the config screen), stops the SIP service and closes settings.
 */
final class ResetConfirmListener implements DialogInterface.OnClickListener {

	final SettingsActivity activity;

	ResetConfirmListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A fresh profile also has an empty user id, so both credentials are cleared.
		UserProfile userProfileNew = new UserProfile();
		userProfileNew.setPassword("");
		PreferenceStore.saveUserProfile(activity, userProfileNew);

		new am(activity).c();

		try {
			activity.sipService.c();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.finish();
	}
}
