package com.bratetra.ui.base;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A login request that got no answer is sent again to the next server; after the third one
 * the progress is closed, which tells the user the network failed.
 */
final class LoginErrorListener implements Response.ErrorListener {

	final AccountDialogFragment fragment;

	final String userid;

	final String password;

	LoginErrorListener(AccountDialogFragment fragment, String userid, String password) {
		this.fragment = fragment;
		this.userid = userid;
		this.password = password;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// The counter stops at 3, and each save resets it to 1, so a save sends at most three
		// requests.
		if (fragment.configData.serverType < 3) {
			fragment.configData.serverType++;
			// Every Volley error counts here, whether a timeout or an error answer from the
			// server.
			fragment.requestSecureLogin(userid, password);
		} else {
			fragment.dismissProgress();
			Toast.makeText(fragment.configData.context, "Unable fetch packet data from network",
					Toast.LENGTH_SHORT).show();
		}
	}
}
