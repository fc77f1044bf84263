/*
 * Holds app-wide settings as public static fields that any class can read and overwrite at
 * runtime. These cover theme ids, server endpoints, branding flags, media and retry parameters
 * kept as strings, and version labels. It also provides a helper that writes a drawable into the
 * app cache as PNG, under the same path scheme other screens use when reading cached images back.
 */
package com.bratetra.config;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bonuscalls.orangeplus.R;
import com.bratetra.core.IfoneEncApplication;

import java.io.FileOutputStream;
import java.io.IOException;

public final class AppConfig {

	public static int themeResId =R.style.Theme_Sherlock; //default theme
	public static int darkThemeId = R.style.Theme_Sherlock;
	public static int lightThemeId = R.style.Theme_Sherlock_Light;
	public static int connectionTypeCode = 2;
	
	public static String dialerId = "YOUR_DIALER_ID";
	
	//server urls for remote configuration
	public static String imageBaseUrl = "http://media-host.example/server1/customdialer/images/";
	/**
	 * dialerId is concatenated once, when the class initializes, so reassigning dialerId later
	 * does not change these URLs. Each URL ends with "&" so query parameters can be appended
	 * directly.
	 */
	public static String serverUrl1 = "https://api-one.example/customdialer/controller?dialerId=" + dialerId + "&";
	public static String serverUrl2 = "https://api-two.example/customdialer/controller?dialerId=" + dialerId + "&";
	public static String serverUrl3 = "https://api-three.example/customdialer/controller?dialerId=" + dialerId + "&";

	public static boolean brandingEnabled = false;
	public static boolean useResellerBackground = false;
	public static String backgroundColor = "#F5F5DC";
	public static String fontPath = "fonts/Lato-Reg.ttf";
	
	/**
	 * Numeric settings are stored as strings, so readers must parse them.
	 */
	public static String defaultTimeoutMs = "200";
	
	public static String maxRetries="3";
	public static String maxAttempts="7";
	public static String serverPort="8000";
	
	/**
	 * CommunicationSettings overwrites this with the saved ptime when the user has stored one.
	 */
	public static String defaultPtimeValue = "20";
	public static String modeBitrate;
	public static String modeChannels;
	public static String modePayload;
	public static String modeSampleRate;
	// Set to "20" by the splash screen on a slow link.
	public static String networkSetting;
	public static String defaultModeId = "1";
	public static String secondaryModeId = "1";
	
	
	public static Drawable placeholderDrawable = null;


	//Version Management
	public static String appVersionName = "12444 v1.1.2";
	public static String appVersionCode= "12444"; 

	/**
	 * Writes the downloaded image as PNG to the cache directory path followed directly by the name, the path
	 * HomeActivity reads cached images back from.
	 */
	public static void saveImage(Drawable image, String name) {
		// The cast throws ClassCastException for any drawable that is not a BitmapDrawable. Only
		// IOException is caught below.
		Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
		try {
			// For example, a name of "/logo.png" yields the cache directory path plus "/logo.png".
			// A name without a leading slash lands beside the directory instead of inside it.
			FileOutputStream out = new FileOutputStream(
					IfoneEncApplication.getInstance().getCacheDir() + name);
			try {
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				// Closing in finally releases the file even when compress throws.
				out.close();
			}
		} catch (IOException e) {
			Log.e("AppConfig", "Image not cached: " + name, e);
		}
	}
}
