package com.bratetra.ui.feature;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the getcalllog answer, a JSON array of destination, detail, date and duration, into the
 * list rows; the progress dialog is closed whether the answer parsed or not.
 */
final class CallLogSuccessListener implements Response.Listener<String> {

	final ServerLogViewActivity activity;

	CallLogSuccessListener(ServerLogViewActivity serverlogviewactivity) {
		activity = serverlogviewactivity;
	}

	@Override
	public final void onResponse(String response) {
		try {
			// A body that is not a JSON array throws here and leaves the list's adapter unchanged.
			JSONArray logs = new JSONArray(response);
			ArrayList<CallLogEntry> entries = new ArrayList<CallLogEntry>();
			for (int i = 0; i < logs.length(); i++) {
				JSONObject log = logs.getJSONObject(i);
				CallLogEntry entry = new CallLogEntry();
				// A missing key in any row throws and drops the whole answer, not just that row.
				entry.title = log.getString("destination");
				entry.detail = log.getString("detail");
				entry.dateTime = log.getString("date");
				entry.duration = log.getString("duration");
				entries.add(entry);
			}
			activity.logList.setAdapter(new CallLogAdapter(activity, entries));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Outside the try, so the dialog closes even when parsing fails.
		activity.progressDialog.dismiss();
	}
}
