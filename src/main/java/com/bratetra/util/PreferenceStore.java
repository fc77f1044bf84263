/*
 * Keeps each profile as one Gson-serialised JSON string under its own key in a private preferences
 * file. Reading rebuilds a new object from the stored text, and saving replaces the whole earlier
 * text for that key.
 */
package com.bratetra.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.google.gson.Gson;

/**
 * Stores the reseller and user profiles as JSON strings in one preferences file. The getters
 * return null while nothing has been stored.
 */
public final class PreferenceStore {

	private static final String PREFS_NAME = "profiles";
	private static final String RESELLER_KEY = "reseller_profile";
	private static final String USER_KEY = "user_profile";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static ResellerProfile getResellerProfile(Context context) {
		String json = getPreferences(context).getString(RESELLER_KEY, null);
		if (json == null) {
			return null;
		}
		// Each read makes a fresh object, so changes made to it are not kept until it is passed
		// back to saveResellerProfile.
		return new Gson().fromJson(json, ResellerProfile.class);
	}

	public static void saveResellerProfile(Context context, ResellerProfile profile) {
		// commit writes before it returns, so a get right after this save already sees the new
		// profile.
		getPreferences(context).edit()
				.putString(RESELLER_KEY, new Gson().toJson(profile)).commit();
	}

	public static UserProfile getUserProfile(Context context) {
		String json = getPreferences(context).getString(USER_KEY, null);
		if (json == null) {
			return null;
		}
		return new Gson().fromJson(json, UserProfile.class);
	}

	/**
	 * A null profile is still serialised and stored here, under the user key.
	 */
	public static void saveUserProfile(Context context, UserProfile profile) {
		getPreferences(context).edit()
				.putString(USER_KEY, new Gson().toJson(profile)).commit();
	}
}
