/*
 * Long-pressing the backspace button empties the whole number and takes focus off the digits
 * field.
 */
package com.bratetra.ui.dialpad;

import android.view.View;

final class ClearLongClickListener implements View.OnLongClickListener {

	final DialInputFragment fragment;

	ClearLongClickListener(DialInputFragment dialinputfragment) {
		fragment = dialinputfragment;
	}

	public final boolean onLongClick(View view) {
		fragment.clearNumber();
		return false;
	}

}
