/*
 * Collects a problem report and hands it to an email app. A spinner picks the issue category;
 * choosing "Other Issue" makes send() require a custom type typed into issueTypeText. send()
 * builds a message body from the device model, carrier, connection flag, brand, app version,
 * package, user id, connection method and the user's text. brand and userId come from the
 * launching intent. connected and connectionType are read by send() but never assigned here; the
 * receiver registered in onResume is handed this activity.
 */
package com.bratetra.reporting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.bratetra.model.ResellerProfile;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

@SuppressLint("NewApi")
public class ReportActivity extends Activity {

	Spinner issueSpinner;
	int connectionType;
	String brand, userId;
	ResellerProfile resellerProfile;

	/**
	 * send() reports this flag, and names the connection method only while it is true.
	 */
	boolean connected = false;
	EditText issueText, issueTypeText;
	LinearLayout otherIssueLayout;
	Context appContext;

	/**
	 * The receiver is registered in onResume and unregistered in onPause, so it only reacts while
	 * this screen is in the foreground.
	 */
	public BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(
	    this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reporting);

		appContext = getApplicationContext();
		// intialize variables
		issueTypeText = (EditText) findViewById(R.id.txtIssueType);
		otherIssueLayout = (LinearLayout) findViewById(R.id.otherIssue);
		// The custom issue-type field starts hidden.
		otherIssueLayout.setVisibility(View.GONE);
		issueSpinner = (Spinner) findViewById(R.id.spinnerIssue);

		// issue spinner
		ArrayAdapter<String> issueAdapter = new ArrayAdapter<String>(
		    getApplicationContext(), android.R.layout.simple_list_item_single_choice);
		// The labels are also the values: send() compares the selection to the literal "Other
		// Issue". Renaming that entry disables the custom-type branch.
		issueAdapter.add("Quality Issue");
		issueAdapter.add("compatibility Issue");
		issueAdapter.add("Application Hang Issue");
		issueAdapter.add("Other Issue");

		issueSpinner.setAdapter(issueAdapter);

		issueSpinner.setOnItemSelectedListener(new IssueSpinnerListener(this));

		issueText = (EditText) findViewById(R.id.txtIssue);

		Intent p = getIntent();
		brand = p.getStringExtra("Brand");
		userId = p.getStringExtra("UserId");
		resellerProfile = PreferenceStore.getResellerProfile(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(connectivityReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, filter);
	}

	public void send(View v) {

		String selectedIssue = issueSpinner.getSelectedItem().toString();
		/*
		 * ========================================================== IF USER SELECTED
		 * OTHER OPTION >> CUSTOM ISSUE
		 * ==========================================================
		 */
		if (selectedIssue.equals("Other Issue")) {
			// A custom type must be longer than three characters. For example, "VoIP" (4) passes,
			// while "Bug" (3) shows the toast and aborts.
			if (!(issueTypeText.getText().toString().length() > 3)) {
				Toast.makeText(appContext, "Enter a Valid Issue Type", Toast.LENGTH_LONG).show();
				return;
			} else {
				selectedIssue = issueTypeText.getText().toString();
			}
		}

		/*
		 * ========================================================== BUILD EMAIL
		 * MESSAGE
		 * ==========================================================
		 */
		if (selectedIssue.length() > 3) {
			StringBuilder message = new StringBuilder();

			/*
			 * =============================================== GET DEVICE
			 * INFORMATION
			 * ===============================================
			 */
			String model = DeviceInfo.getDeviceName();
			TelephonyManager manager = (TelephonyManager) getApplicationContext()
			    .getSystemService(Context.TELEPHONY_SERVICE);
			// The operator name can be an empty string when the device is not registered on a
			// network.
			String carrierName = manager.getNetworkOperatorName();
			message.append("Phone Model : ");
			message.append(model);
			message.append("\n");
			message.append("Carrier : ");
			message.append(carrierName);
			message.append("\n");
			message.append("Internet Connection : ");
			message.append(Boolean.toString(connected));
			message.append("\n");
			message.append("Brand : ");
			message.append(brand);
			message.append("\n");
			message.append("App : ");
			// If the package lookup throws, nothing is appended, and the App line is left with
			// only its label.
			try {
				message.append(String.valueOf(resellerProfile.getBrand_id())
				    + " V."
				    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			message.append("\n");
			message.append("Package Name : ");
			message.append(getApplicationContext().getPackageName());
			message.append("\n");
			message.append("UserId : ");
			message.append(userId);
			message.append("\n");
			message.append("Connected Method : ");

			/*
			 * =============================================== GET THE CONNECTION
			 * STATUS
			 * ===============================================
			 */
			if (connected) {
				// Each connectivity type maps to a label, and any other code appends nothing. When
				// not connected, the method line stays empty.
				switch (connectionType) {
				case ConnectivityManager.TYPE_MOBILE:
					message.append("Mobile");
					break;
				case ConnectivityManager.TYPE_WIFI:
					message.append("Wifi");
					break;
				case ConnectivityManager.TYPE_MOBILE_MMS:
					message.append("TYPE_MOBILE_MMS");
					break;
				case ConnectivityManager.TYPE_MOBILE_SUPL:
					message.append("TYPE_MOBILE_SUPL");
					break;
				case ConnectivityManager.TYPE_MOBILE_DUN:
					message.append("TYPE_MOBILE_DUN");
					break;
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
					message.append("TYPE_MOBILE_HIPRI");
					break;
				case ConnectivityManager.TYPE_WIMAX:
					message.append("WiMAX");
					break;
				case ConnectivityManager.TYPE_BLUETOOTH:
					message.append("Bluetooth");
					break;
				case ConnectivityManager.TYPE_DUMMY:
					message.append("Dummy");
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					message.append("Ethernet");
					break;
				}
			}
			message.append("\n");
			message.append("User Issue : ");
			message.append(issueText.getText().toString());
			message.append("\n");

			/*
			 * ========================================================== BUILD THE
			 * EMAIL MESSAGE ITSELF
			 * ==========================================================
			 */
			final Intent emailIntent = new Intent(
			    android.content.Intent.ACTION_SEND);
			// The message/rfc822 type steers the chooser toward email clients.
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
			    new String[] { "support@helpdesk.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Issue From User : "
			    + selectedIssue);
			emailIntent.putExtra(Intent.EXTRA_TEXT, message.toString());

			// If no app can handle the intent, the exception is only logged.
			try {
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
				ex.printStackTrace();

			}

			// The activity closes whether or not an email app was found.
			finish();
		}
	}
}
