package com.bratetra.ui.feature;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes the progress dialog and shows the server's message for the transfer, success or failure
 * alike; the message is kept in the activity's message field.
 */
final class TransferSuccessListener implements Response.Listener<JSONObject> {

	final FundTransfer activity;

	TransferSuccessListener(FundTransfer fundtransfer) {
		activity = fundtransfer;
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
		activity.message = message;
		Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
	}
}
