/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.api;

/**
 * The registration state of one account, as the service answers it.
 */
public final class SipProfileState {
	private final boolean registered;

	public SipProfileState(boolean registered) {
		this.registered = registered;
	}

	public String g() {
		return registered ? "registered" : "not registered";
	}
}
