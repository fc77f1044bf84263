package com.bratetra.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.bratetra.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the controller for a new server address off the main thread, stores the answered ip as
 * the reseller's server, then goes on to the home screen whatever came back.
 */
final class NewIpTask extends AsyncTask<String, Void, String> {

	final Context context;

	final MainActivity activity;

	NewIpTask(Context context, MainActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	protected final String doInBackground(String... params) {
		// Runs on a worker thread, so the network request stays off the main thread.
		return activity.fetchNewIp();
	}

	@Override
	protected final void onPostExecute(String result) {
		// With a null answer, or one without "ip", the stored server is kept. The home screen
		// opens either way.
		if (result != null) {
			try {
				JSONObject json = new JSONObject(result);
				String ip = json.getString("ip");
				activity.resellerProfile.setServer(ip);
				PreferenceStore.saveResellerProfile(context, activity.resellerProfile);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.goToHome();
	}
}
