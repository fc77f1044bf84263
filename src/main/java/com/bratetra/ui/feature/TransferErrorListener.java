package com.bratetra.ui.feature;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed transfer request sends the same number and amount to the next server, up to the
 * third; then onTransferFailed closes the progress and tells the user.
 */
final class TransferErrorListener implements Response.ErrorListener {

	final FundTransfer activity;
	final String number;
	final String amount;

	/**
	 * Kept here so every retry sends the same values, not the fields' current text.
	 */
	TransferErrorListener(FundTransfer fundtransfer, String number, String amount) {
		activity = fundtransfer;
		this.number = number;
		this.amount = amount;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (activity.attempts < 3) {
			// Raised first, so attempts names the server the retry goes to: 2, then 3.
			activity.attempts++;
			activity.transfer(activity.attempts, number, amount);
		} else {
			activity.onTransferFailed();
		}
	}
}
