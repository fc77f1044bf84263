/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.utils;

import android.content.Context;

/**
 * Lets the app undo a stop: once the flag is cleared, the service registers the stored accounts
 * again the next time it reads them.
 */
public final class am {
	private final al preferences;

	public am(Context context) {
		preferences = new al(context);
	}

	public void c() {
		preferences.setStopped(false);
	}
}
