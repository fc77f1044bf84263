package com.bratetra.ui.feature;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes the progress dialog and shows the server's message for the topup, success or failure
 * alike; the message is kept in lastResponse.
 */
final class VoucherSuccessListener implements Response.Listener<JSONObject> {

	final VoucherTopup activity;

	VoucherSuccessListener(VoucherTopup vouchertopup) {
		activity = vouchertopup;
	}

	@Override
	public final void onResponse(JSONObject response) {
		// Cancelled first, so the dialog closes even if reading the message fails.
		activity.progressDialog.cancel();
		// Stays empty when the answer has no message key; an empty toast is then shown.
		String message = "";
		try {
			message = response.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.lastResponse = message;
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
