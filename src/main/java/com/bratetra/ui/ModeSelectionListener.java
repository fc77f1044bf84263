/*
 * Maps the selected spinner label to an AudioManager mode, keeps it on the settings activity and
 * commits it together with the row position.
 */
package com.bratetra.ui;

import android.media.AudioManager;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the AudioManager mode of the chosen label ("callMode") and its position
 * ("callModeId").
 */
final class ModeSelectionListener implements AdapterView.OnItemSelectedListener {

	final CommunicationSettings activity;

	ModeSelectionListener(CommunicationSettings activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String label = activity.modeAdapter.getItem(position);
		int mode;
		// Labels are matched exactly, and any label other than the three named ones falls to
		// MODE_NORMAL; for example, "MODE_IN_CALL" at position 2 stores callMode as MODE_IN_CALL
		// and callModeId as 2.
		if ("MODE_IN_CALL".equals(label)) {
			mode = AudioManager.MODE_IN_CALL;
		} else if ("MODE_CURRENT".equals(label)) {
			mode = AudioManager.MODE_CURRENT;
		} else if ("MODE_IN_COMMUNICATION".equals(label)) {
			mode = AudioManager.MODE_IN_COMMUNICATION;
		} else {
			mode = AudioManager.MODE_NORMAL;
		}
		activity.callMode = mode;
		// commit() writes to storage before returning, on the UI thread.
		activity.preferences.edit().putInt("callMode", mode).putInt("callModeId", position)
				.commit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
