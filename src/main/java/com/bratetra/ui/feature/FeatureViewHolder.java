package com.bratetra.ui.feature;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one feature row, kept in the row's tag by FeatureAdapter.
 */
final class FeatureViewHolder {
	/**
	 * Found once per inflated row and reused each time the row is rebound.
	 */
	TextView titleView;
	ImageView photoView;
	TextView descriptionView;
	/** position the row was first made for */
	int position;
}
