/*
 * Voucher top-up screen. The submit button's VoucherSubmitListener is given this activity;
 * submitVoucher forwards only vouchers longer than four characters to requestTopup as attempt 1.
 * requestTopup builds the query from the brand id and the encoded user id and pin, shows a
 * non-cancelable progress dialog, picks the server by attempt number and queues a Volley request
 * whose results go to VoucherSuccessListener and VoucherErrorListener, the latter given the
 * voucher. onTopupFailed closes the dialog and, when the field attempts is 3, shows a network
 * toast.
 */
package com.bratetra.ui.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.core.IfoneEncApplication;
import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

@SuppressLint("NewApi")
public class VoucherTopup extends Activity {

	ProgressDialog progressDialog;
	EditText voucherField;
	String voucherPin;
	Context context;
	ResellerProfile reseller;
	LinearLayout layout;
	String lastResponse="";
	int attempts=1;

	/**
	 * Returns the trimmed full URL of the queued request, or an empty string when the voucher is
	 * null or the attempt number is out of range.
	 */
	final String requestTopup(String voucher, int attempts) {
		String fullUrl = "";
		// The user profile is read without a null check, and context must already be set by
		// onCreate.
		UserProfile user = PreferenceStore.getUserProfile(context);
		String url = "method=vouchertopup&apikey=";
		url = url + PreferenceStore.getResellerProfile(context).getBrand_id() + "&userid=";
		url = url + Uri.encode(user.getUserid());
		url = url + "&pin=" + Uri.encode(voucher);

		if (progressDialog == null)
			progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Processing...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		if (voucher != null) {
			try {
				// the attempt number selects which server is asked
				switch (attempts) {
				case 1:
					fullUrl = AppConfig.serverUrl1 + url;
					break;
				case 2:
					fullUrl = AppConfig.serverUrl2 + url;
					break;
				case 3:
					fullUrl = AppConfig.serverUrl3 + url;
					break;
				default:
					// Only attempts 1 to 3 select a server; any other value returns before a
					// request is queued.
					return "";
				}
				JsonObjectRequest req = new JsonObjectRequest(fullUrl, null,
						new VoucherSuccessListener(this),
						new VoucherErrorListener(this, voucher));
				IfoneEncApplication.getInstance().addToRequestQueue(req, "jobj_req");
			} catch (Exception ex) {
				// An exception is only printed; a server URL already chosen is still returned.
				ex.printStackTrace();
			}
			fullUrl = fullUrl.trim();
		}
		return fullUrl;
	}

	private void showProgress() {
		if (progressDialog == null)
			progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Processing...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * progressDialog must exist here; the toast depends on the field attempts, not the attempt
	 * number passed to requestTopup.
	 */
	public final void onTopupFailed() {
		if (progressDialog.isShowing()) {
			progressDialog.cancel();
			if (attempts == 3)
				Toast.makeText(context,
						"Unable fetch packet data from network",
						Toast.LENGTH_SHORT).show();
		}
	}

	public final void submitVoucher(String voucher) {
		// "12345" (five characters) is sent and "1234" is not; a rejected voucher gives no
		// message.
		if (voucher != null && voucher.length() > 4)
			requestTopup(voucher, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_voucher_topup);

		// This block passes the activity itself rather than context, which is assigned only
		// afterwards.
		if(AppConfig.useResellerBackground)
		{
			layout=(LinearLayout)findViewById(R.id.mainLayout);
			reseller=PreferenceStore.getResellerProfile(this);
			Log.d("Reseller", ""+reseller);
			Drawable img = Drawable.createFromPath(getCacheDir()+reseller.getImage_url());
			layout.setBackground(img);
		}
		
		// Assigned before the submit listener is wired, since requestTopup and onTopupFailed read
		// it.
		context = this;

		voucherField = (EditText) findViewById(R.id.txtvoucher);

		Button button = (Button) findViewById(R.id.btnsubmit);
		button.setOnClickListener(new VoucherSubmitListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
