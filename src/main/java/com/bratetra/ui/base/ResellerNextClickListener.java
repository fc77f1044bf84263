package com.bratetra.ui.base;

import android.view.View;

/**
 * Next button of the reseller dialog: keeps the stored reseller and goes on to the account.
 */
final class ResellerNextClickListener implements View.OnClickListener {

	final ResellerCodeFragment fragment;

	ResellerNextClickListener(ResellerCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// No request is sent. Whatever reseller settings are stored stay in use.
		fragment.configData.onResellerProfileLoaded();
	}
}
