package com.bratetra.ui;

import android.widget.CompoundButton;

/**
 * Stores the tone toggle as "tone" in the settings preferences.
 */
final class ToneChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsActivity activity;

	ToneChangeListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Saved at each toggle. commit blocks until the value is written.
		activity.preferences.edit().putBoolean("tone", isChecked).commit();
	}
}
