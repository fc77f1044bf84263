package com.bratetra.ui.feature;

import android.view.View;

/**
 * Sends the typed number and amount as a transfer, starting again from the first server.
 */
final class FundTransferClickListener implements View.OnClickListener {

	final FundTransfer activity;

	FundTransferClickListener(FundTransfer fundtransfer) {
		activity = fundtransfer;
	}

	@Override
	public final void onClick(View view) {
		String number = activity.numberField.getText().toString();
		String amount = activity.amountField.getText().toString();
		// attempts must be 1 before transfer(1, ...) so the error listener counts retries from the
		// first server.
		activity.attempts = 1;
		activity.transfer(1, number, amount);
	}
}
