/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.api;

import android.content.Context;

import com.normetix.utils.al;

/**
 * Stores the settings the app passes to the stack, such as the log level and the user agent, in
 * the stack's own preferences.
 */
public final class SipConfigManager {

	public static void setPreferenceStringValue(Context context, String key, String value) {
		new al(context).setString(key, value);
	}
}
