package com.bratetra.model;

/**
 * Reseller settings as answered by the getsettings request. Gson fills the fields by their JSON
 * keys, so the field names must stay as they are; a key missing from the answer keeps "".
 */
public class ResellerProfile {

	/**
	 * Because of these initial values, a getter returns "" rather than null for a key the answer
	 * lacks.
	 */
	private String brand_id = "";
	private String brand_name = "";
	private String server = "";
	private String port = "";
	private String actioncolor = "";
	private String image_logo = "";
	private String image_url = "";
	private String theme = "";
	private String ipswitch = "";
	private String version = "";

	public String getBrand_id() {
		return brand_id;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getServer() {
		return server;
	}

	/**
	 * The only setter. It takes the ip the controller answers with, and the whole profile is then
	 * stored again.
	 */
	public void setServer(String server) {
		this.server = server;
	}

	public String getPort() {
		return port;
	}

	public String getActioncolor() {
		return actioncolor;
	}

	public String getImage_logo() {
		return image_logo;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getTheme() {
		return theme;
	}

	public String getIpswitch() {
		return ipswitch;
	}

	public String getVersion() {
		return version;
	}
}
