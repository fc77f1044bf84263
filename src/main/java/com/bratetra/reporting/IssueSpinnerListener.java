/*
 * Toggles the report screen's custom issue field from the spinner: "Other Issue" makes it visible,
 * while any other row, or no selection, sets it to GONE so it takes no space.
 */
package com.bratetra.reporting;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the custom issue field only while "Other Issue" is selected.
 */
final class IssueSpinnerListener implements AdapterView.OnItemSelectedListener {

	final ReportActivity activity;

	IssueSpinnerListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The match is exact and case-sensitive on the item's toString(), so renaming that spinner
		// entry leaves the field always hidden.
		if ("Other Issue".equals(parent.getItemAtPosition(position).toString())) {
			activity.otherIssueLayout.setVisibility(View.VISIBLE);
		} else {
			activity.otherIssueLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		activity.otherIssueLayout.setVisibility(View.GONE);
	}
}
