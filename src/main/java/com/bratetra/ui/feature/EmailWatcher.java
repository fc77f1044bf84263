package com.bratetra.ui.feature;

import android.text.Editable;

/**
 * Keeps the activity's email in step with the e-mail field, trimmed, after every change.
 */
final class EmailWatcher extends FieldWatcher {

	EmailWatcher(FeedBack feedback) {
		super(feedback);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Trimmed, so surrounding spaces do not fail the e-mail check.
		activity.email = s.toString().trim();
	}
}
