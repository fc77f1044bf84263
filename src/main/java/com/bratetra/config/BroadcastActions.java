package com.bratetra.config;

/**
 * Intent actions of the broadcasts the screens listen for.
 */
public final class BroadcastActions {

	/** Sent when the reseller or account settings have changed. */
	public static final String CONFIG_CHANGED = "com.bratetra.CONFIG_CHANGED";

	/** Sent by the SIP service when a call changes state (extras "number" and "state"). */
	public static final String callStateAction = "com.normetix.service.CALL_CHANGED";
}
