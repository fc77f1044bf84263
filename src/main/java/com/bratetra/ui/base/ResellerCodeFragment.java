/*
 * Shows a dialog asking for a reseller id and loads that reseller's settings from the server
 * chosen by the host activity's server type. The host activity must be a ConfigResellerData, whose
 * context, server type, config mode and stored reseller profile are read here. In config mode 3
 * the button becomes "next" and gets ResellerNextClickListener; otherwise
 * ResellerSaveClickListener gets the input field. The server reply goes to ResellerCodeListener,
 * or to ResellerErrorListener on error, and both can call dismissProgress.
 */
package com.bratetra.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.core.IfoneEncApplication;
import com.bonuscalls.orangeplus.R;

public final class ResellerCodeFragment extends SherlockDialogFragment {

  /**
   * Created lazily on the first fetch and reused after that.
   */
  ProgressDialog progressDialog;

  ConfigResellerData configData;

  /** onAttach hands the dialog its screen, also when the system re-creates it. */
  public ResellerCodeFragment() {
    super();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the activity is not a ConfigResellerData.
    configData = (ConfigResellerData) activity;
  }

  // request to server
  void fetchSettings(String reseller) {
    if (progressDialog == null) {
      // Built on the activity's stored context instead of getActivity().
      progressDialog = new ProgressDialog(configData.context);
    }
    progressDialog.setMessage("Loading Configuration...");
    progressDialog.setCancelable(false);
    progressDialog.show();

    String url;
    // Example: server type 2 with reseller "abc" gives serverUrl2 followed by
    // "method=getsettings&apikey=abc".
    switch (configData.serverType) {
    case 1:
      url = AppConfig.serverUrl1 + "method=getsettings&" + "apikey=" + reseller;
      break;
    case 2:
      url = AppConfig.serverUrl2 + "method=getsettings&" + "apikey=" + reseller;
      break;
    case 3:
      url = AppConfig.serverUrl3 + "method=getsettings&" + "apikey=" + reseller;
      break;
    default:
      // An unknown server type closes the dialog at once and sends nothing.
      url = "";
      dismissProgress();
      return;
    }

    // The error listener also gets the reseller id that was requested.
    JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Method.GET, url, null,
        new ResellerCodeListener(this), new ResellerErrorListener(this, reseller));

    // Adding request to request queue
    IfoneEncApplication.getInstance().addToRequestQueue(jsonObjRequest, "jobj_req");

  }

  private void showLoadingDialog() {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(configData.context);
    }

    progressDialog.setMessage("Loading Configuration...");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  public final void dismissProgress() {
    // The isShowing check makes repeated calls harmless; ResellerCodeListener calls this twice on
    // success.
    if (progressDialog.isShowing()) {
      progressDialog.cancel();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstantState) {
    super.onCreate(savedInstantState);
    setStyle(SherlockDialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
      Bundle savedInstantState) {
    getDialog().setTitle("Reseller ID");
    View rootView = inflater.inflate(R.layout.userconfig_reseller_code_fragment, parent, false);
    final EditText resellerInput = (EditText) rootView.findViewById(R.id.txt_reseller_id);

    // True only when a profile exists and its brand id is non-null and non-empty.
    final boolean brandStored = configData.resellerProfile != null
        && configData.resellerProfile.getBrand_id() != null
        && configData.resellerProfile.getBrand_id().length() > 0;

    if (brandStored) {
      resellerInput.setText(configData.resellerProfile.getBrand_id());
      // Any NullPointerException while setting the brand name as the title is swallowed, so the
      // title stays "Reseller ID".
      try {
        getDialog().setTitle(configData.resellerProfile.getBrand_name());
      } catch (NullPointerException e) {
      }
    }
    Button resellerBtn = (Button) rootView.findViewById(R.id.save_resid);
    // Config mode 3 turns the button into a "next" step instead of a save.
    if (configData.configMode == 3) {
      resellerBtn.setText("next");
      resellerBtn.setOnClickListener(new ResellerNextClickListener(this));
    } else {
      resellerBtn.setOnClickListener(new ResellerSaveClickListener(this, resellerInput));
    }
    return rootView;
  }
}
