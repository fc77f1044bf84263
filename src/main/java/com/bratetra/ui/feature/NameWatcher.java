package com.bratetra.ui.feature;

import android.text.Editable;

/**
 * Keeps the activity's name in step with the name field, trimmed, after every change.
 */
final class NameWatcher extends FieldWatcher {

	NameWatcher(FeedBack feedback) {
		super(feedback);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Trimmed, so a name of spaces alone fails the fill check.
		activity.name = s.toString().trim();
	}
}
