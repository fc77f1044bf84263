/*
 * Acts as a splash step before HomeActivity. onCreate shows a toast and routes nowhere if no
 * network is connected. Otherwise it rates the connection, setting AppConfig.networkSetting to
 * "20" for a slow or unrated link, and posts checkResellerIp after SPLASH_DELAY_MS. That check
 * runs NewIpTask when the stored reseller profile's ipswitch is "yes" and otherwise calls
 * goToHome. Separately, and in both cases, a background thread waits one second and then queries
 * the SIP account table once, guarded by accountChecked.
 */
package com.bratetra.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.Toast;

import com.bratetra.config.AppConfig;
import com.bratetra.model.ResellerProfile;
import com.bratetra.ui.base.HomeActivity;
import com.bratetra.util.HttpUtil;
import com.bratetra.util.NetworkUtil;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;
import com.normetix.api.SipProfile;
import com.normetix.utils.ad;
import com.normetix.utils.al;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
    private final int SPLASH_DELAY_MS = 200;
	ResellerProfile resellerProfile;
	/**
	 * Set after the first check, so checkSipAccount queries at most once per activity instance.
	 */
	boolean accountChecked = false;
	AnimationDrawable animation;
	Drawable d;
	private al sipHelper;
	


	private void checkResellerIp() {
		resellerProfile = PreferenceStore.getResellerProfile(this);
		if (resellerProfile != null && resellerProfile.getIpswitch() != null
				&& resellerProfile.getIpswitch().length() > 0) {
			// Exact, case-sensitive match: "Yes" or any other non-empty value goes straight home,
			// as does a missing profile.
			if (resellerProfile.getIpswitch().equals("yes")) {
				new NewIpTask(this,
						this).execute("");
			} else {
				goToHome();
			}
		} else {
			goToHome();
		}
	}

	public final void goToHome() {
		Intent homeIntent = new Intent(this, HomeActivity.class);
		homeIntent.putExtra("splash", false);
		startActivity(homeIntent);
		// Finishing removes this screen from the back stack, so Back on Home does not return here.
		finish();

	}

	public final String fetchNewIp() {

		// Stays null if any of the three caught exceptions is thrown, so callers get null on
		// failure.
		String result = null;

		// Values are appended unescaped; brand id "b1", server "srv" and port "5060" give the
		// suffix "method=getnewip&apikey=b1&cip=srv&port=5060".
		String URL = AppConfig.serverUrl1 + "method=getnewip&apikey="
				+ resellerProfile.getBrand_id() + "&" + "cip="
				+ resellerProfile.getServer() + "&port="
				+ resellerProfile.getPort();

		try {
			result = HttpUtil.getResponse(URL);
		} catch (ClientProtocolException e) {
			e.printStackTrace();

		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void startSipThread() {
		
		Thread splashTread = new Thread("StartSip") {
			
			public void run() {
				try {
					synchronized (this) {
						// Waits one second on the thread's own monitor; an interrupt ends the wait
						// early, and the finally block still runs the check.
						wait(1000);
					}
				} catch (InterruptedException e) {

				}
				finally {
					checkSipAccount();
				}
			}
		};
		splashTread.start();
		

	}


	private void checkSipAccount() {
		if (!accountChecked) {

			Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI,
					new String[] { "id" }, null, null, null);
			if (c != null) {
				try {

					// Counting forces the query to run, so a provider failure is logged here; the
					// cursor is closed either way.
					c.getCount();
				} catch (Exception e) {
					ad.d("MainActivity", "Something went wrong while retrieving the account", e);

				} finally {

					c.close();


				}
			}


			accountChecked = true;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		sipHelper = new al(this); 
		setContentView(R.layout.activity_main);		

		
		NetworkInfo ni = NetworkUtil.getActiveNetworkInfo(this);
		boolean isConnected = (ni != null && ni.isConnected());
		if(!isConnected)
		{
			Toast.makeText(this, "Network not connected", Toast.LENGTH_LONG).show();
		}
		else{
			boolean isConected=false;
		NetworkInfo info = NetworkUtil.getActiveNetworkInfo(this);
			if (info != null && info.isConnected()) {
				int type = info.getType();
				int subType = info.getSubtype();
				// Wi-Fi and the listed UMTS, HSPA, EVDO, eHRPD and LTE subtypes count as fast;
				// IDEN, CDMA, GPRS, EDGE and any unlisted subtype count as slow.
				if (type == ConnectivityManager.TYPE_WIFI) {
					isConected=true;
				} else if (type == ConnectivityManager.TYPE_MOBILE) {
					switch (subType) {
					case TelephonyManager.NETWORK_TYPE_UMTS:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_IDEN:
						isConected=false;
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_HSPA:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_HSUPA:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_CDMA:
						isConected=false;
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_GPRS:
						isConected=false;
						break;
					case TelephonyManager.NETWORK_TYPE_EDGE:
						isConected=false;
						break;
					case TelephonyManager.NETWORK_TYPE_EHRPD:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						isConected=true;
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						isConected=true;
						break;
					default:
						isConected=false;
					}
				}
			}
		if(!isConected){
		AppConfig.networkSetting="20";}
		// The Handler is made on the main thread, so checkResellerIp runs there 200 ms later.
		new Handler().postDelayed(new Runnable() {

			// Runs once the splash delay is over.
			public void run() {
				checkResellerIp();

			}
		}, SPLASH_DELAY_MS);
		}
		startSipThread();

	}



}
