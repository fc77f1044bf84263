/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SIP stack's own preferences, kept apart from the app's. Besides the settings the app hands
 * over, they hold the "stopped" flag that the service sets when it is told to stop.
 */
public final class al {
	private static final String PREFERENCES_NAME = "sip_stack";
	private static final String STOPPED = "stopped";

	private final SharedPreferences preferences;

	public al(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public boolean isStopped() {
		return preferences.getBoolean(STOPPED, false);
	}

	public void setStopped(boolean stopped) {
		preferences.edit().putBoolean(STOPPED, stopped).apply();
	}
}
