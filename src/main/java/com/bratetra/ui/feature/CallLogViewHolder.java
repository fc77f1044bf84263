package com.bratetra.ui.feature;

import android.widget.TextView;

/**
 * Views of one server call log row, kept in the row's tag by CallLogAdapter.
 */
final class CallLogViewHolder {
	/**
	 * Looked up once when the row is inflated, then reused with that row.
	 */
	TextView titleView;
	TextView detailView;
	TextView dateView;
	TextView durationView;
}
