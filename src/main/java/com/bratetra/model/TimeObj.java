package com.bratetra.model;

/**
 * Start and stop of one call, as text in the form "MM/dd/yyyy HH:mm:ss". The status is "connect"
 * when the call was answered and "notconnect" otherwise.
 */
public class TimeObj {

	/**
	 * The pattern has no time zone, so both times are written in the device's local zone.
	 */
	private String start;
	private String stop;
	private String status;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getStop() {
		return stop;
	}

	public void setStop(String stop) {
		this.stop = stop;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
