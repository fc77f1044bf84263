package com.bratetra.ui.base;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A settings request that got no answer is sent again to the next server; after the third
 * one the progress is closed and the user is told that the network failed.
 */
final class ResellerErrorListener implements Response.ErrorListener {

	final ResellerCodeFragment fragment;

	final String reseller;

	ResellerErrorListener(ResellerCodeFragment fragment, String reseller) {
		this.fragment = fragment;
		this.reseller = reseller;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// The counter stops at 3, and each save resets it to 1, so one save tries at most three
		// servers.
		if (fragment.configData.serverType < 3) {
			fragment.configData.serverType++;
			fragment.fetchSettings(reseller);
		} else {
			fragment.dismissProgress();
			Toast.makeText(fragment.configData.context, "Unable fetch packet data from network",
					Toast.LENGTH_SHORT).show();
		}
	}
}
