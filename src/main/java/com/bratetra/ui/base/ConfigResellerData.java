package com.bratetra.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.bratetra.model.ResellerProfile;
import com.bratetra.util.PreferenceStore;

/**
 * Configuration screen. Stage 11 asks for the reseller id first and then for the account;
 * stage 2 asks for the account only. The account dialog sets the result and finishes it.
 */
public class ConfigResellerData extends SherlockFragmentActivity {

	// Controller server in use (1 to 3); a failed request moves on to the next one.
	int serverType = 1;
	ResellerProfile resellerProfile;
	Context context;
	int configMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		resellerProfile = PreferenceStore.getResellerProfile(this);
		// With no stage given, the screen runs the full flow: the reseller first, then the
		// account.
		configMode = getIntent().getIntExtra("stage", 11);
		// A re-created screen gets its dialog back from the fragment manager.
		if (savedInstanceState != null) {
			return;
		}
		if (configMode == 2) {
			new AccountDialogFragment().show(getSupportFragmentManager(), "account");
		} else {
			new ResellerCodeFragment().show(getSupportFragmentManager(), "reseller");
		}
	}

	/**
	 * The reseller settings are known (fetched and stored, or kept as they were): closes the
	 * reseller dialog and goes on to the account dialog, starting again at the first server.
	 */
	final void onResellerProfileLoaded() {
		// Reset so the login starts at the first server, even after the settings request moved on
		// to another one.
		serverType = 1;
		// The reseller dialog is found by its tag, so it must be shown with the tag "reseller".
		DialogFragment resellerDialog = (DialogFragment) getSupportFragmentManager()
				.findFragmentByTag("reseller");
		if (resellerDialog != null) {
			resellerDialog.dismiss();
		}
		new AccountDialogFragment().show(getSupportFragmentManager(), "account");
	}
}
