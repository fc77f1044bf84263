package com.bratetra.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratetra.ui.base.ConfigResellerData;

/**
 * Rows of the settings menu, in the order SettingsActivity adds them: Edit Account, Report
 * Issue, Reset.
 */
final class SettingsMenuClickListener implements AdapterView.OnItemClickListener {

	final SettingsActivity activity;

	SettingsMenuClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the order in which the rows are added. Reordering the menu means
		// changing these cases too.
		switch (position) {
		case 0:
			// The account editor answers through onActivityResult with request code 1.
			Intent intent = new Intent(activity, ConfigResellerData.class);
			// Stage 2 skips the reseller step and asks for the account only.
			intent.putExtra("stage", 2);
			activity.startActivityForResult(intent, 1);
			break;
		case 1:
			activity.issueReport(view);
			break;
		case 2:
			activity.reset(view);
			break;
		default:
			break;
		}
	}
}
