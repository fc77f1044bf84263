package com.bratetra.ui.feature;

import android.text.TextWatcher;

/**
 * Base of the feedback form's field watchers: only the text after a change is kept, by
 * afterTextChanged in each watcher.
 */
abstract class FieldWatcher implements TextWatcher {

	final FeedBack activity;

	FieldWatcher(FeedBack feedback) {
		activity = feedback;
	}

	/**
	 * Both are empty and final, so subclasses can react only in afterTextChanged, to the finished
	 * text.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
