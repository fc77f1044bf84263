package com.bratetra.ui.feature;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed call log request asks the next server, up to the third; after that the progress
 * dialog is closed and the list stays empty.
 */
final class CallLogErrorListener implements Response.ErrorListener {

	final ServerLogViewActivity activity;

	CallLogErrorListener(ServerLogViewActivity serverlogviewactivity) {
		activity = serverlogviewactivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// retryCount is both the attempt count and the server index, so it grows before the next
		// request uses it.
		if (activity.retryCount < 3) {
			activity.retryCount++;
			activity.fetchCallLog(activity.retryCount);
		} else {
			activity.progressDialog.dismiss();
		}
	}
}
