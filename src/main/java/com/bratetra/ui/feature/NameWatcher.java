package com.bratetra.ui.feature;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's name in step with the name field, trimmed, after every change.
 */
final class NameWatcher implements TextWatcher {

	final FeedBack activity;

	NameWatcher(FeedBack feedback) {
		activity = feedback;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// only the text after the change is kept
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// only the text after the change is kept
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.name = s.toString().trim();
	}
}
