package com.bratetra.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Gives the settings screen the SIP service while it is bound; without it an edited account is
 * stored but not applied.
 */
final class SipServiceConnection implements ServiceConnection {

	final SettingsActivity activity;

	SipServiceConnection(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		activity.sipService = com.normetix.api.d.a(service);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// Null after a disconnect, so each use must check for null first or catch the failure, as
		// the reset does.
		activity.sipService = null;
	}
}
