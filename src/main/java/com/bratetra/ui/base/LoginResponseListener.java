/*
 * Handles the JSON reply to the login request. It first closes the progress dialog, then reads
 * "status". On "success" it passes the "balance" field to the fragment's onLoginSuccess; on any
 * other status it shows a short toast. A missing key is only logged, and a default value is used
 * instead.
 */
package com.bratetra.ui.base;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener implements Response.Listener<JSONObject> {

  /**
   * The dialog that sent the request; it is used for dismissing the progress dialog, reporting
   * success and getting the toast context.
   */
  final AccountDialogFragment fragment;

  LoginResponseListener(AccountDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(JSONObject response) {
    fragment.dismissProgress();
    String status = null;
    // This default is passed to onLoginSuccess when a success reply has no "balance" key.
    String balance = "Fetch";
    try {
      status = response.getString("status");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The literal goes first, so a null status from a missing key falls through to the generic
    // toast instead of throwing.
    if ("success".equals(status)) {
      try {
        balance = response.getString("balance");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      fragment.onLoginSuccess(balance);
    } else if("failure".equals(status)){
      // A failure reply shows the server's "message" text, or this default when the reply has
      // none.
      String message="Authentication fails";
      try {
        message = response.getString("message");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Toast.makeText(fragment.getActivity(),message, Toast.LENGTH_SHORT).show();
    }else
    {
      // Covers any other status, including a missing one.
      Toast.makeText(fragment.getActivity(),"Authentication fails", Toast.LENGTH_SHORT).show();
    }
  }
}
