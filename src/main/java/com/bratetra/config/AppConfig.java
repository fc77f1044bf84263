package com.bratetra.config;

import android.graphics.drawable.Drawable;

import com.bonuscalls.orangeplus.R;

/**
 * Global settings held in mutable static fields. Other screens reassign some of them at runtime;
 * for example, CommunicationSettings overwrites defaultPtimeValue.
 */
public final class AppConfig {

	public static int defaultThemeId =R.style.Theme_Sherlock; //default theme
	public static int darkThemeId = R.style.Theme_Sherlock;
	public static int lightThemeId = R.style.Theme_Sherlock_Light;
	public static int connectionTypeCode = 2;
	
	public static String dialerId = "YOUR_DIALER_ID";
	
	//server urls for remote configuration
	public static String imageBaseUrl = "http://media-host.example/server1/customdialer/images/";
	/**
	 * dialerId is concatenated once, when the class initializes, so reassigning dialerId later
	 * leaves these URLs unchanged. Each URL ends in "&" so more parameters can be appended.
	 */
	public static String controllerUrlPrimary = "https://api-one.example/customdialer/controller?dialerId=" + dialerId + "&";
	public static String controllerUrlSecondary = "https://api-two.example/customdialer/controller?dialerId=" + dialerId + "&";
	public static String controllerUrlTertiary = "https://api-three.example/customdialer/controller?dialerId=" + dialerId + "&";

	public static boolean enabledFlag = false;
	public static boolean backgroundImagesEnabled = false;
	public static String backgroundColor = "#F5F5DC";
	public static String fontAssetPath = "fonts/Lato-Reg.ttf";
	
	/**
	 * Numeric settings are kept as strings, not ints.
	 */
	public static String defaultTimeoutMs = "200";
	
	public static String maxRetries="3";
	public static String maxAttempts="7";
	public static String serverPort="8000";
	
	public static String defaultPtimeValue = "20";
	public static String defaultModeId = "1";
	public static String secondaryModeId = "1";
	
	
	public static Drawable placeholderDrawable = null;


	//Version Management
	public static String appVersionName = "12444 v1.1.2";
	public static String appVersionCode= "12444"; 
}
