package com.bratetra.ui.feature;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed topup request sends the same voucher to the next server, up to the third; then
 * onTopupFailed closes the progress and tells the user.
 */
final class VoucherErrorListener implements Response.ErrorListener {

	final VoucherTopup activity;
	final String voucher;

	VoucherErrorListener(VoucherTopup vouchertopup, String voucher) {
		activity = vouchertopup;
		this.voucher = voucher;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (activity.attempts < 3) {
			// Raised before the call, so attempts is the server the retry uses; after the third
			// failure onTopupFailed runs.
			activity.attempts++;
			activity.requestTopup(voucher, activity.attempts);
		} else {
			activity.onTopupFailed();
		}
	}
}
