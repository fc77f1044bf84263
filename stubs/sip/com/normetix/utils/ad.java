/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.utils;

import android.util.Log;

/**
 * The stack's logging entry point; it writes to the Android log.
 */
public final class ad {

	public static void d(String tag, String msg, Throwable e) {
		Log.d(tag, msg, e);
	}
}
