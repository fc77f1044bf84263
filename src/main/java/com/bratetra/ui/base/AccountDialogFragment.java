/*
 * Shows a dialog where the user enters a user id and password, prefilled from the stored profile,
 * and sends a login request to one of three servers chosen by the host activity's server type. The
 * host activity must be a ConfigResellerData. onAttach keeps it, and the request code reads its
 * server type, reseller profile and context. requestSecureLogin puts a GET request on the
 * application's shared queue. LoginResponseListener then calls dismissProgress and onLoginSuccess,
 * which saves the credentials, hands the balance back as the activity's result and finishes the
 * activity.
 */
package com.bratetra.ui.base;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.core.IfoneEncApplication;
import com.bratetra.model.UserProfile;
import com.bratetra.reporting.DeviceInfo;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

import java.util.regex.Pattern;

public final class AccountDialogFragment extends SherlockDialogFragment {
  
  /**
   * Bound in onCreateView, and read again by onLoginSuccess when the reply arrives.
   */
  EditText userIdInput;

  EditText passwordInput;

  /**
   * Null until the first request creates it; after that the same dialog is reused for every
   * attempt.
   */
  ProgressDialog progressDialog;

  /**
   * Set only in onAttach, so it is null until the fragment is attached.
   */
  ConfigResellerData configData;

  /** onAttach hands the dialog its screen, also when the system re-creates it. */
  public AccountDialogFragment() {
    super();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the hosting activity is not a ConfigResellerData.
    configData = (ConfigResellerData) activity;
  }

  // Api call for secure login
  void requestSecureLogin(String userid, String password) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
    }
    progressDialog.setMessage("Processing...");
    // Not cancelable, so the user cannot close it with back while the request runs; only
    // dismissProgress closes it.
    progressDialog.setCancelable(false);
    progressDialog.show();
    String loginUrl;
    // Server types 1 to 3 pick a base URL. Any other value, for example 0, closes the dialog again
    // and returns without sending a request.
    switch (configData.serverType) {
    case 1:
      loginUrl = AppConfig.serverUrl1;
      break;
    case 2:
      loginUrl = AppConfig.serverUrl2;
      break;
    case 3:
      loginUrl = AppConfig.serverUrl3;
      break;
    default:
      loginUrl = "";
      dismissProgress();
      return;
    }
    // Each value is encoded, so a separator in a password or device name stays in its value.
    String secureLoginUrl = loginUrl + "method=securelogin&" + "apikey="
        + configData.resellerProfile.getBrand_id() + "&" + "userid=" + Uri.encode(userid) + "&"
        + "ps=" + Uri.encode(password) + "&" + "uuid="
        + Uri.encode(getDeviceId()) + "&" + "mail=" + Uri.encode(getAccountEmail()) + "&"
        + "sim_no=" + Uri.encode(getLineNumber()) + "&" + "os_v="
        + Uri.encode(android.os.Build.VERSION.RELEASE) + "&" + "brand="
        + Uri.encode(new DeviceInfo().getBrand()) + "&" + "model="
        + Uri.encode(DeviceInfo.getDeviceName());

    String alternetLoginUrl = loginUrl + "method=login&" + "apikey="
        + configData.resellerProfile.getBrand_id() + "&" + "userid="
        + Uri.encode(userid) + "&" + "ps="
        + Uri.encode(password);

    // The error listener also gets the user id and password typed for this attempt.
    JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Method.GET, secureLoginUrl, null,
        new LoginResponseListener(this), new LoginErrorListener(this, userid,
            password));
    // Uses the same queue tag as the reseller settings request in ResellerCodeFragment.
    IfoneEncApplication.getInstance().addToRequestQueue(jsonObjRequest, "jobj_req");

  }

  private void showProcessingDialog() {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
    }
    progressDialog.setMessage("Processing...");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  /**
   * Returns the first account name that matches the email pattern, in the order AccountManager
   * lists accounts, or an empty string when none match.
   */
  final String getAccountEmail() {
    Pattern emailPattern = Patterns.EMAIL_ADDRESS; 
    Account[] allaccounts = AccountManager.get(configData.context).getAccounts();
    for (Account allaccount : allaccounts) {
      if (emailPattern.matcher(allaccount.name).matches()) {
        return allaccount.name;
      }
    }
    return "";
  }

  // Fetch sim card number
  private String getLineNumber() {

    // The SIM line number comes from TelephonyManager.getLine1Number.
    TelephonyManager fetchTelephonyMgr = (TelephonyManager) configData
        .getSystemService(Context.TELEPHONY_SERVICE);
    configData.getSystemService(Context.CONNECTIVITY_SERVICE);

    return fetchTelephonyMgr.getLine1Number();

  }

  // Fetch device id
  private String getDeviceId() {
    TelephonyManager fetchTelephonyMgr = (TelephonyManager) configData.getApplicationContext()
        .getSystemService(Context.TELEPHONY_SERVICE);
    return fetchTelephonyMgr.getDeviceId();
  }

  /**
   * Needs progressDialog to exist, so it is only valid after requestSecureLogin has run.
   */
  public final void dismissProgress() {
    progressDialog.cancel();
  }

  /**
   * The saved credentials are read from the input fields when the reply arrives, not when the
   * request was sent. The balance string goes back to the activity as the "result" extra with
   * RESULT_OK, and then the activity finishes.
   */
  public final void onLoginSuccess(String balance) {
    dismissProgress();
    UserProfile profile = new UserProfile();
    profile.setUserid(userIdInput.getText().toString());
    profile.setPassword(passwordInput.getText().toString());
    PreferenceStore.saveUserProfile(getActivity(), profile);
    Intent returnIntent = new Intent();
    returnIntent.putExtra("result", balance);
    configData.setResult(Activity.RESULT_OK, returnIntent);
    getActivity().finish();
  }

  @Override
  public final void onCreate(Bundle savedInstantState) {
    super.onCreate(savedInstantState);
    setStyle(SherlockDialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
      Bundle savedInstantState) {
    getDialog().setTitle("USER ACCOUNT");
    View rootView = inflater.inflate(R.layout.userconfig_account_dialog_fragment2, parent, false);
    userIdInput = (EditText) rootView.findViewById(R.id.userid);
    passwordInput = (EditText) rootView.findViewById(R.id.password);
    // The fields are prefilled only when a stored profile exists and both its user id and password
    // are non-empty; otherwise they stay blank.
    UserProfile userProfile = PreferenceStore.getUserProfile(getActivity());
    if (userProfile != null && !userProfile.getUserid().equals("") &&
        !userProfile.getPassword().equals("")) {
      //already exist
      userIdInput.setText(userProfile.getUserid());
      passwordInput.setText(userProfile.getPassword());
    }

    // The checkbox and save-button listeners each get this fragment, so they can reach its fields
    // and methods.
    CheckBox showPassword = (CheckBox) rootView.findViewById(R.id.showPassword);
    showPassword.setOnCheckedChangeListener(new ShowPasswordListener(this));
    Button saveButton = (Button) rootView.findViewById(R.id.saveaccount);
    saveButton.setOnClickListener(new SaveAccountClickListener(this));
    return rootView;
  }
}
