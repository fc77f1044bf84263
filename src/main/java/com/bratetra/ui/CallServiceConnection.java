package com.bratetra.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Gives the in-call screen the SIP service while it is bound, so the hang-up can reach it.
 */
final class CallServiceConnection implements ServiceConnection {

	final AnimationActivity activity;

	CallServiceConnection(AnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		activity.sipService = com.normetix.api.d.a(service);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// Cleared when the service drops, so the hang-up task must check for null before it uses
		// the service.
		activity.sipService = null;
	}
}
