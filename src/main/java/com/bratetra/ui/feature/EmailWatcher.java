package com.bratetra.ui.feature;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's email in step with the e-mail field, trimmed, after every change.
 */
final class EmailWatcher implements TextWatcher {

	final FeedBack activity;

	EmailWatcher(FeedBack feedback) {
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
		activity.email = s.toString().trim();
	}
}
