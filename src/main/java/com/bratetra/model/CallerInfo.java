package com.bratetra.model;

import android.net.Uri;

/**
 * What the contacts lookup found for a number. With no matching contact, name holds the number
 * itself and contactContentUri stays null.
 */
public class CallerInfo {

	/**
	 * Used as the dialog title and as the name stored in the call log.
	 */
	public String name;
	public Uri contactContentUri;
}
