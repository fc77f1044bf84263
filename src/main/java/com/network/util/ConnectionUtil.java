package com.network.util;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * Tells whether a link is fast enough for calls: Wi-Fi always, mobile only for the 3G and 4G
 * network types listed below.
 */
public final class ConnectionUtil {

	public static boolean checkConnection(int type, int subType) {
		// Wi-Fi is accepted without looking at subType.
		if (type == ConnectivityManager.TYPE_WIFI) {
			return true;
		} else if (type == ConnectivityManager.TYPE_MOBILE) {
			// subType is read only for mobile links, where it holds a TelephonyManager
			// NETWORK_TYPE value.
			switch (subType) {
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_LTE:
				return true;
			default:
				// IDEN, CDMA, GPRS, EDGE and unknown types are too slow.
				return false;
			}
		}
		// Any other link type, such as Ethernet or Bluetooth, is rejected.
		return false;
	}
}
