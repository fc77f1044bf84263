package com.bratetra.ui.feature;

import android.text.Editable;

/**
 * Keeps the activity's message in step with the message field, trimmed, after every change.
 */
final class MessageWatcher extends FieldWatcher {

	MessageWatcher(FeedBack feedback) {
		super(feedback);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Trimmed, so a message of spaces alone counts as empty.
		activity.message = s.toString().trim();
	}
}
