package com.bratetra.ui.feature;

/**
 * One row of the server call log: the destination called, its detail, the date and time text and
 * the duration in seconds as text.
 */
final class CallLogEntry {
	String title;
	String detail;
	String dateTime;
	/**
	 * Kept as the server's text; nothing here parses it as a number.
	 */
	String duration;
}
