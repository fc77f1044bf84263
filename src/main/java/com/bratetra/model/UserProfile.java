package com.bratetra.model;

/**
 * The user's SIP account credentials, stored as JSON by PreferenceStore.
 */
public class UserProfile {

	private String userid = "";
	/**
	 * A reset stores this empty, which sends the next start to the config screen.
	 */
	private String password = "";

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
