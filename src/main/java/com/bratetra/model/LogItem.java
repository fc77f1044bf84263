package com.bratetra.model;

/**
 * One entry of the local call log: the name shown for a number and the number itself. The
 * getter keeps its double "m" (getPhonenummber) as the callers spell it.
 */
public class LogItem {

	private String name;
	/**
	 * The in-call screen sets this from the "number" extra of the call broadcast.
	 */
	private String phonenumber;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhonenummber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}
}
