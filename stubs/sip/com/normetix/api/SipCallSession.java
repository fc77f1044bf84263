/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.api;

/**
 * One call of the service: its id, the dialled number, and whether the far end has answered.
 * A session does not change; the service replaces it when the call is answered.
 */
public final class SipCallSession {
	private final int callId;
	private final String number;
	private final boolean active;

	public SipCallSession(int callId, String number, boolean active) {
		this.callId = callId;
		this.number = number;
		this.active = active;
	}

	public int a() {
		return callId;
	}

	public boolean g() {
		return active;
	}

	public String j() {
		return number;
	}
}
