package com.bratetra.ui.base;

import android.view.View;
import android.widget.Toast;

/**
 * Save button of the account dialog: logs in with the typed user id and password, starting at
 * the first server.
 */
final class SaveAccountClickListener implements View.OnClickListener {

	final AccountDialogFragment fragment;

	SaveAccountClickListener(AccountDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		String user = fragment.userIdInput.getText().toString();
		String password = fragment.passwordInput.getText().toString();
		// The user id is checked before the password, so only one toast shows per press.
		if (user.length() == 0) {
			Toast.makeText(fragment.getActivity(), "Enter user id", Toast.LENGTH_SHORT).show();
			return;
		}
		if (password.length() == 0) {
			Toast.makeText(fragment.getActivity(), "Enter password", Toast.LENGTH_SHORT).show();
			return;
		}
		// Reset so this login starts at server 1, whatever an earlier try used.
		fragment.configData.serverType = 1;
		fragment.requestSecureLogin(user, password);
	}
}
