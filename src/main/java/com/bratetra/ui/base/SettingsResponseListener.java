package com.bratetra.ui.base;

import android.widget.Toast;

import com.android.volley.Response;
import com.bratetra.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles HomeActivity's settings reply. When "error_code" is "0", it reads the balance and
 * compares the server's "version" with the stored profile version as integers. If the server
 * version is newer, it runs SettingsUpdater for the current brand id and reloads the profile from
 * preferences. The balance is always shown at the end, or "fetch" when the code is not "0" or the
 * balance is missing.
 */
final class SettingsResponseListener implements Response.Listener<JSONObject> {

  final HomeActivity activity;

  SettingsResponseListener(HomeActivity homeActivity) {
    this.activity = homeActivity;
  }

  @Override
  public final void onResponse(JSONObject jobj) {
    // A non-zero default, so a reply with no "error_code" counts as a failure and never leaves
    // error null.
    String error = "100";
    // Parsing json object response
    // response will be a json object
    try {

      error = jobj.getString("error_code");
    } catch (JSONException e) {

      e.printStackTrace();
    }
    String balance = "fetch";
    if (error.equals("0")) {
      String accountBalance = balance;
      try {
        accountBalance = jobj.getString("balance");
      } catch (JSONException e) {
        e.printStackTrace();
        accountBalance = "fetch";
      }
      try {
        String version = jobj.getString("version");
        // Both versions are trimmed before parsing. Example: remote " 4" and local "3" give 3 < 4,
        // so an update runs; equal or lower remote versions change nothing.
        int remVersion = Integer.parseInt(version.trim());
        int locVersion = Integer.parseInt(activity.resellerProfile.getVersion().trim());
        if (locVersion < remVersion) {
          // version is old so update settings
          Toast.makeText(activity.getBaseContext(), "Updating Settings", Toast.LENGTH_LONG).show();
          // Built on the application context rather than the activity.
          SettingsUpdater settingsUpdater = new SettingsUpdater(activity.getApplicationContext());
          // update new settings
          settingsUpdater.updateSettings(activity.resellerProfile.getBrand_id());
          // load new setting too
          activity.resellerProfile = PreferenceStore.getResellerProfile(activity.getBaseContext());
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      try {
        jobj.getString("switchip");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      balance =  accountBalance;
    }
    // Runs on every path, so the balance label is always updated.
    activity.showBalance(balance);
  }
}
