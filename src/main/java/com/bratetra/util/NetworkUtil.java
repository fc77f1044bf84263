package com.bratetra.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's current network from the connectivity service.
 */
public final class NetworkUtil {

	/**
	 * Returns null when no network is active.
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when nothing is connected, so callers must check before reading type or subtype.
		return manager.getActiveNetworkInfo();
	}
}
