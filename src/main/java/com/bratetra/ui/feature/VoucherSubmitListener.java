package com.bratetra.ui.feature;

import android.view.View;

/**
 * Submits the typed voucher pin, starting again from the first server.
 */
final class VoucherSubmitListener implements View.OnClickListener {

	final VoucherTopup activity;

	VoucherSubmitListener(VoucherTopup vouchertopup) {
		activity = vouchertopup;
	}

	@Override
	public final void onClick(View view) {
		// Reset to 1 so the error listener again retries up to the third server.
		activity.attempts = 1;
		activity.submitVoucher(activity.voucherField.getText().toString());
	}
}
