package com.bratetra.ui.calllog;

import android.widget.TextView;

/**
 * Views of one call time row (start time, duration, date), kept in the row's tag by
 * CallTimeDetailAdapter.
 */
final class TimeDetailViewHolder {
	/**
	 * Found once per inflated row and reused each time the row is rebound.
	 */
	TextView start;
	TextView duration;
	TextView date;
}
