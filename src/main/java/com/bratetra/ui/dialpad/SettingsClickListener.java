package com.bratetra.ui.dialpad;

import android.content.Intent;
import android.view.View;

import com.bratetra.ui.SettingsActivity;

/**
 * The settings button on the call row opens the settings screen.
 */
final class SettingsClickListener implements View.OnClickListener {

	final CallButtonFragment fragment;

	SettingsClickListener(CallButtonFragment callbuttonfragment) {
		fragment = callbuttonfragment;
	}

	@Override
	public final void onClick(View view) {
		// getActivity() is null once the fragment is detached, so this needs the click to arrive
		// while attached.
		Intent settings = new Intent(fragment.getActivity(), SettingsActivity.class);
		fragment.startActivity(settings);
	}
}
