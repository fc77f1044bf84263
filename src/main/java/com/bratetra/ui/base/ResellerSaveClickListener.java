package com.bratetra.ui.base;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Save button of the reseller dialog: fetches the settings of the typed reseller id, starting
 * at the first server.
 */
final class ResellerSaveClickListener implements View.OnClickListener {

	final ResellerCodeFragment fragment;

	final EditText resellerInput;

	ResellerSaveClickListener(ResellerCodeFragment fragment, EditText resellerInput) {
		this.fragment = fragment;
		this.resellerInput = resellerInput;
	}

	@Override
	public final void onClick(View view) {
		String reseller = resellerInput.getText().toString();
		// Only an empty id is refused. Spaces pass and are sent as typed.
		if (reseller.length() == 0) {
			Toast.makeText(fragment.configData.context, "Enter reseller id", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Reset first, since an earlier failed try may have left the counter at 3.
		fragment.configData.serverType = 1;
		fragment.fetchSettings(reseller);
	}
}
