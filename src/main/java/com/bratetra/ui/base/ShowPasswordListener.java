package com.bratetra.ui.base;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * The "show password" box: checked shows the password as plain text, unchecked hides it again.
 */
final class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {

	final AccountDialogFragment fragment;

	ShowPasswordListener(AccountDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Both input types keep TYPE_CLASS_TEXT. Only the variation decides whether the
			// characters are masked.
			fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
