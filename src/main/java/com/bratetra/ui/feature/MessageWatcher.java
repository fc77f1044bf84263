package com.bratetra.ui.feature;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's message in step with the message field, trimmed, after every change.
 */
final class MessageWatcher implements TextWatcher {

	final FeedBack activity;

	MessageWatcher(FeedBack feedback) {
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
		activity.message = s.toString().trim();
	}
}
