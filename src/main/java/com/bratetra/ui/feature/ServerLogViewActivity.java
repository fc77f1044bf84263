package com.bratetra.ui.feature;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.core.IfoneEncApplication;
import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

/**
 * This Class shows the server Call Logs in Listview.
 * 
 * @see android.app.Activity
 */
public class ServerLogViewActivity extends Activity {

	ListView logList;
	ProgressDialog progressDialog;
	ResellerProfile reseller;
	/**
	 * Counts retries made after an exception while building or queuing the request; it is never
	 * reset, so at most three such retries happen for the life of this activity.
	 */
	int retryCount = 1;

	/**
	 * This function gets Call Logs from the server using Volley.
	 * 
	 * <p> This function passes the reseller's brand id as apikey and the
	 * user id to get the Call Logs from the server. On an error the next
	 * server is tried.
	 * 
	 * @param attempts selects the server that is asked
	 * @return always an empty string
	 */
	final String fetchCallLog(int attempts) {
		// Without a stored user nothing is asked; reseller is set in onCreate before this call.
		UserProfile user = PreferenceStore.getUserProfile(getApplicationContext());
		if (user == null || user.getUserid() == null
				|| user.getUserid().length() <= 0)
			return "";
		String url = "method=getcalllog&apikey=";
		url = url + reseller.getBrand_id() + "&userid=";
		url = url + Uri.encode(user.getUserid());

		try {
			switch (attempts) {
			case 1:
				url = AppConfig.serverUrl1 + url;
				break;
			case 2:
				url = AppConfig.serverUrl2 + url;
				break;
			case 3:
				url = AppConfig.serverUrl3 + url;
				break;
			// Any attempt outside 1 to 3 leaves the url null, which makes the logging and request
			// below throw and land in the retry branch.
			default:
				url = null;
				break;
			}
			Log.i("URL", url);
			StringRequest req = new StringRequest(Request.Method.GET, url,
					new CallLogSuccessListener(this),
					new CallLogErrorListener(this));
			IfoneEncApplication.getInstance().addToRequestQueue(req, "jobj_req");
		} catch (Exception ex) {
			// With retryCount at 1 the retries pass 2, 3 and 4; the call with 4 clears the url, so
			// only servers 2 and 3 are tried again.
			if (retryCount <= 3) {
				retryCount++;
				fetchCallLog(retryCount);
			}
		}
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_server_log_view);

		LinearLayout toplayout = (LinearLayout) findViewById(R.id.serverlogtop);
		reseller = PreferenceStore.getResellerProfile(this);
		toplayout.setBackgroundColor(Color.parseColor(AppConfig.backgroundColor));
		logList = (ListView) findViewById(R.id.serverloglist);

		// The dialog is shown before the fetch starts and is left to the call log listeners to
		// close.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Fetching data..");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		fetchCallLog(1);

	}

}
