/*
 * Handles the reply to the reseller settings request. An "error_code" of "0" means the id is
 * valid. In that case the whole reply is mapped by Gson into a ResellerProfile, which is stored on
 * the activity and in preferences before the activity's onResellerProfileLoaded is called. Any
 * other code, or a missing one, shows an "Invalid brand id" toast.
 */
package com.bratetra.ui.base;

import android.widget.Toast;

import com.android.volley.Response;
import com.bratetra.model.ResellerProfile;
import com.bratetra.util.PreferenceStore;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

final class ResellerCodeListener implements Response.Listener<JSONObject> {

  final ResellerCodeFragment fragment;

  ResellerCodeListener(ResellerCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(JSONObject response) {
    // Closing the dialog first means it goes away on both outcomes.
    fragment.dismissProgress();
    String errorCode = null;
    // Parsing json object response
    // response will be a json object
    try {
      errorCode = response.getString("error_code");
    } catch (JSONException e) {
      e.printStackTrace();
      errorCode = null;
    }
    // getString turns a numeric 0 into "0", so both a string and a number code match here; a null
    // code from a missing key does not.
    if ("0".equals(errorCode)) {

      Gson gJson = new Gson();
      fragment.configData.resellerProfile = null;
      // Gson fills ResellerProfile fields from the reply's matching keys; fields with no matching
      // key keep their defaults.
      fragment.configData.resellerProfile = gJson
          .fromJson(response.toString(), ResellerProfile.class);
      // Saved to preferences before the activity is notified.
      PreferenceStore.saveResellerProfile(fragment.configData.context,
          fragment.configData.resellerProfile);
      fragment.dismissProgress();
      fragment.configData.onResellerProfileLoaded();

    } else {

      Toast.makeText(fragment.configData.context, "Invalid brand id", Toast.LENGTH_SHORT)
          .show();

    }

  }
}
