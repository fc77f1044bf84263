package com.bratetra.ui.calllog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one call log row, kept in the row's tag by CallLogAdapter so they are looked up once.
 */
final class CallLogViewHolder {
	/**
	 * Looked up once when the row is inflated, then reused with that row.
	 */
	TextView name;
	ImageView photo;
	TextView number;
	/** position the row was first inflated for */
	int position;
}
