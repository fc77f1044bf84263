package com.bratetra.reporting;

import android.os.Build;

/**
 * Brand and model of the device, for the login request and the issue report.
 */
public class DeviceInfo {

	public String getBrand() {
		return Build.BRAND;
	}

	/**
	 * Manufacturer and model, e.g. "samsung GT-I8190"; the model alone when it already begins
	 * with the manufacturer.
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker's name when the model already holds it. The match is case
		// sensitive.
		if (model.startsWith(manufacturer)) {
			return model;
		}
		return manufacturer + " " + model;
	}
}
