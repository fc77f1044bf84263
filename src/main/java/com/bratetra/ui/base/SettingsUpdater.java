/*
 * Sends one GET getsettings request for the given brand to the first controller server through the
 * app's shared Volley queue. When the answer has error_code "0", Gson turns the whole JSON into a
 * ResellerProfile, which is saved.
 */
package com.bratetra.ui.base;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.core.IfoneEncApplication;
import com.bratetra.model.ResellerProfile;
import com.bratetra.util.PreferenceStore;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the reseller's settings again (when the server has a newer version) and stores
 * them in place of the old ones.
 */
final class SettingsUpdater {

	final Context context;

	SettingsUpdater(Context context) {
		this.context = context;
	}

	final void updateSettings(String brand) {
		String url = AppConfig.serverUrl1 + "method=getsettings&" + "apikey=" + brand;
		// No error listener is passed, so a failed request neither tries another server nor
		// changes the stored settings.
		JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Method.GET, url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						String errorCode = null;
						try {
							// A missing error_code leaves errorCode null, which fails the "0"
							// check below, so nothing is saved.
							errorCode = response.getString("error_code");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if ("0".equals(errorCode)) {
							// Keys missing from the answer keep "" in the new profile and replace
							// whatever value was stored before.
							ResellerProfile profile = new Gson().fromJson(response.toString(),
									ResellerProfile.class);
							PreferenceStore.saveResellerProfile(context, profile);
						}
					}
				}, null);
		IfoneEncApplication.getInstance().addToRequestQueue(jsonObjRequest, "jobj_req");
	}
}
