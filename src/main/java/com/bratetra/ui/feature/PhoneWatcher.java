package com.bratetra.ui.feature;

import android.text.Editable;

/**
 * Keeps the activity's phone in step with the phone field, trimmed, after every change.
 */
final class PhoneWatcher extends FieldWatcher {

	PhoneWatcher(FeedBack feedback) {
		super(feedback);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Trimmed, so a phone of spaces alone fails the fill check.
		activity.phone = s.toString().trim();
	}
}
