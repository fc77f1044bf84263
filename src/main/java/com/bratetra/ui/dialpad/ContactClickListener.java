package com.bratetra.ui.dialpad;

import android.view.View;

/**
 * Sends code 9 to the host activity, which opens the contacts; fragmentListener2 must already be
 * set by onAttach.
 */
final class ContactClickListener implements View.OnClickListener {

	final CallButtonFragment fragment;

	ContactClickListener(CallButtonFragment callbuttonfragment) {
		fragment = callbuttonfragment;
	}

	@Override
	public final void onClick(View view) {
		// Code 9 carries no data, so the second argument is null.
		fragment.fragmentListener2.OnFragmentClick(9, null);
	}
}
