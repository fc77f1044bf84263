package com.bratetra.ui.calllog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a call log row opens the details dialog for that row's number.
 */
final class CallLogItemListener implements AdapterView.OnItemClickListener {

	final CallLogFragment fragment;

	CallLogItemListener(CallLogFragment calllogfragment) {
		fragment = calllogfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes logItems directly, so the adapter must show logItems in this same
		// order.
		fragment.showDetailDialog(fragment.logItems.get(position)
				.getPhonenummber());
	}
}
