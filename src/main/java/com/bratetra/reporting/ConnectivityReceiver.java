package com.bratetra.reporting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.bratetra.util.NetworkUtil;

/**
 * Keeps the report screen's connection state current on every connectivity change; the report
 * mail includes it.
 */
final class ConnectivityReceiver extends BroadcastReceiver {

	final ReportActivity activity;

	ConnectivityReceiver(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// With no active network the info is null. Connected then becomes false and the last known
		// connection type is kept.
		NetworkInfo info = NetworkUtil.getActiveNetworkInfo(context);
		activity.connected = info != null && info.isConnected();
		if (info != null) {
			activity.connectionType = info.getType();
		}
	}
}
