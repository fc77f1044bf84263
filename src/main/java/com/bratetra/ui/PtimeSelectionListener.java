package com.bratetra.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bratetra.config.AppConfig;

/**
 * Stores the chosen ptime ("ptime") and its position ("ptimeId") and makes it the one in use.
 */
final class PtimeSelectionListener implements AdapterView.OnItemSelectedListener {

	final CommunicationSettings activity;

	PtimeSelectionListener(CommunicationSettings activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The adapter holds integers, so the stored value is the ptime itself, not a label.
		int ptime = activity.ptimeAdapter.getItem(position);
		activity.preferences.edit().putInt("ptime", ptime).putInt("ptimeId", position).commit();
		// Kept as text in the shared config, so the new ptime is used at once.
		AppConfig.defaultPtimeValue = String.valueOf(ptime);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
