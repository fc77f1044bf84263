/*
 * Main dialer screen. It loads the stored user and reseller profiles and opens the configuration
 * screen for a result when no user id is stored. It applies reseller branding to the action bar
 * and background, starts and binds the SIP service on each resume, and, once the service connects,
 * makes sure a SIP account row exists in the account content provider. Tab fragments report button
 * presses through numeric OnFragmentClick codes, which dial, edit the dial input, fetch the
 * balance or disconnect. Balance requests walk through up to three server URLs using the shared
 * attempt counter and show the result as the action bar subtitle. Receivers registered in onResume
 * are unregistered in onPause, and the service binding is dropped in onStop.
 */
package com.bratetra.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.config.BroadcastActions;
import com.bratetra.core.IfoneEncApplication;
import com.bratetra.model.OnFragmentClickListener;
import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.bratetra.reporting.ReportActivity;
import com.bratetra.ui.ContactActivity;
import com.bratetra.ui.SettingsActivity;
import com.bratetra.ui.dialpad.DialInputFragment;
import com.bratetra.ui.dialpad.DigitInputListener;
import com.bratetra.ui.dialpad.CallButtonFragment;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;
import com.normetix.api.SipCallSession;
import com.normetix.api.SipConfigManager;
import com.normetix.api.SipProfile;
import com.normetix.utils.am;
import com.network.util.ConnectionUtil;
import com.orangeplus.zimtelksa.service.SipService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragments inside the swiped tabs call back through OnFragmentClickListener and
 * DigitInputListener, so every dial, delete and balance action ends up in this activity and works
 * on its shared fields.
 */
@SuppressLint("NewApi")
public class HomeActivity extends TabSwipeActivity implements
		OnFragmentClickListener, DigitInputListener {

	/**
	 * A new Timer is created on each startQuitTimer call and runs one QuitTask after QUIT_DELAY.
	 */
	private Timer quitTimer;
	/**
	 * Delay in milliseconds passed to Timer.schedule before QuitTask disconnects.
	 */
	private static final int QUIT_DELAY = 100;
	public static String emptyText = "";
	/**
	 * Static, so it is shared by every instance; showBalance stores the trimmed balance here
	 * before cutting it to five characters for display.
	 */
	public static String balanceText = "";

	ProgressDialog progressDialog;
	/**
	 * Both profiles are reloaded from PreferenceStore in onCreate, onResume and onActivityResult,
	 * and either can be null when nothing has been stored yet.
	 */
	ResellerProfile resellerProfile;
	UserProfile userProfile;

	int networkType, networkSubtype;

	ActionBar actionBar;

	/**
	 * Opened in onCreate; onResume reads the stored ptime from it, so it must be set before the
	 * first resume.
	 */
	SharedPreferences settings;

	/**
	 * Set to this in onCreate and used for toasts, dialogs and the am helper.
	 */
	Context context;
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null before the
	 * first connection; placeCall and endActiveCalls check for null first.
	 */
	com.normetix.api.d sipService = null;

	/**
	 * -1 means no account row is known. Otherwise it holds the row id in the account provider,
	 * which decides between update and insert, and it is cast to int for service calls.
	 */
	long profileId = -1;
	/**
	 * Guards ensureSipAccount so the provider lookup runs once per activity instance; onCreate and
	 * the reset dialog set it back to false.
	 */
	boolean accountSetUp = false;
	boolean serviceBound = false;
	/**
	 * Updated by connectivityReceiver from the broadcast extra and stays true when the extra is
	 * absent.
	 */
	boolean enabled = true;
	boolean refreshing = false;

	Drawable logoDrawable;

	/**
	 * Cached lookup of the fragment tagged "INPUT"; it is filled lazily by OnFragmentClick and
	 * onActivityResult.
	 */
	DialInputFragment dialpadFragment = null;
	/**
	 * Index of the balance server URL to try next, from 1 to 3; values above 3 make requestBalance
	 * return without a request.
	 */
	int attempt = 1;
	

	/**
	 * Static, so it survives activity instances; placeCall sets it, and click code 1 puts it back
	 * into an empty dial input.
	 */
	public static String lastDialedNumber;

	/**
	 * Registered for BroadcastActions.CONFIG_CHANGED in onResume; it takes the profile id and a
	 * balance string from the intent extras.
	 */
	public BroadcastReceiver configReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// The id is stored before showBalance runs, so it is kept even if showBalance
				// throws on a missing "result" extra, which the catch below swallows.
				profileId = intent.getLongExtra("profile_id", -1);
				String result = intent.getStringExtra("result");
				showBalance(result);
				Log.d("balanceprofile", result + profileId);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Connecting starts account setup on a worker thread, because ensureSipAccount queries and
	 * writes the content provider and must not block the UI thread.
	 */
	private final ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName arg0, IBinder serviceBinder) {
			sipService = com.normetix.api.d
					.a(serviceBinder);
			Log.d("service", "created");
			// Account setup runs off the UI thread once the service connects, when it has not run
			// yet and both profiles are stored; until then the setup screen is open for result.
			new Thread(new Runnable() {
				public void run() {
					if (!accountSetUp && userProfile != null && resellerProfile != null) {
						if (userProfile == null | resellerProfile == null) {
							finish();
						} else {
							// All four operands of the non-short-circuit & are evaluated, so every
							// getter must return a non-null string here; ensureSipAccount checks
							// the same fields again with null checks.
							if (userProfile.getPassword().length() > 0
									& userProfile.getUserid().length() > 0
									& resellerProfile.getPort().length() > 0
									& resellerProfile.getServer().length() > 0) {
								ensureSipAccount();
								Log.d("setting", "profile");
							}
						}
					}
				}
			}, "Account Configuration...").start();
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			// Once this is null, placeCall shows a toast instead of dialling until the service
			// connects again.
			sipService = null;
		}
	};

	
	/**
	 * Registered for the platform connectivity action in onResume and unregistered in onPause.
	 */
	public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("home", "connectivity receiver");
			enabled = intent.getBooleanExtra(
					"com.normetix.service.SipService.extra.Enabled", true);
		}
	};

	/**
	 * Listens for the registration-changed broadcast that disconnect sends and only logs it.
	 */
	private BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("HOME", "Registration ");
		}
	};

	/**
	 * Builds a getbalance query with the brand id as apikey and the URL-encoded user id, appends
	 * it to the server URL chosen by the url argument, and queues a Volley JSON request. The
	 * "balance" string from the response goes to showBalance. For example, url 2 gives serverUrl2
	 * followed by method=getbalance&apikey=<brand>&userid=<id>. The return value is always the
	 * empty string.
	 */
	private String requestBalance(int url) {
		// Both profiles are dereferenced here, before the null check below, so the caller needs
		// both to be loaded; onResume and click code 6 wrap the call in a catch.
		String params = "method=getbalance" + "&apikey="
				+ this.resellerProfile.getBrand_id() + "&userid="
				+ Uri.encode(this.userProfile.getUserid());
		if (this.userProfile != null) {
			if (this.userProfile.getUserid() != null
					&& this.userProfile.getUserid().length() > 0) {
				Log.d("BALANCE REQUEST", url + "*** " + params);
				String uri = null;
				try {
					// Only 1, 2 and 3 map to a server; any other value ends the retry chain at the
					// default case.
					switch (url) {
					case 1:
						uri = AppConfig.serverUrl1 + params;
						break;
					case 2:
						uri = AppConfig.serverUrl2 + params;
						break;
					case 3:
						uri = AppConfig.serverUrl3 + params;
						break;
					default:
						return "";
					}

					JsonObjectRequest jsonObjReq = new JsonObjectRequest(uri,
							null, new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject response) {

									try {
										// The response must contain a "balance" key; when it is
										// missing, a JSONException is thrown and only printed, and
										// the subtitle keeps its old text.
										String balance = (String) response
												.get("balance");
										Log.d("Balance", balance);
										showBalance(balance);

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									// attempt is a field shared across calls, so each failure
									// moves to the next balance URL (1, 2, 3). Once it reaches 4,
									// the error is only logged until the next resume starts again
									// at 1. Any value outside 1 to 3 returns at the default case
									// without a request.
									attempt++;
									if (attempt < 4) {
										requestBalance(attempt);
									} else {
										Log.e("BALANCE", error.toString());
									}
								}
							});
					// The "jobj_req" tag is the one also used by the settings request in
					// onResumeFragments.
					IfoneEncApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");

				} catch (Exception e) {
					// When building or queueing the request throws, the next URL is tried straight
					// away; for example, attempt 3 becomes 4, and the recursive call returns at
					// the default case.
					attempt++;
					requestBalance(attempt);
				}

			}

		}
		return "";

	}

	/**
	 * Appends the name straight to the cache directory path with no separator added, then decodes
	 * the file. It returns null when the file is absent or cannot be decoded.
	 */
	private Drawable loadCachedDrawable(String name) {

		File file = new File(getCacheDir() + name);
		Drawable image = null;
		if (file.exists()) {
			image = Drawable.createFromPath(file.getAbsolutePath());
		}
		// exists() is checked a second time, so a file removed after decoding still yields null.
		return file.exists() ? image : null;

	}

	/**
	 * Reloads both profiles and writes one SIP account built from them, updating the row at
	 * profileId or inserting a new one. For userid "1001", server "host" and port "5060", fulluser
	 * is "1001@host:5060", acc_id is "<sip:1001@host:5060>", reg_uri and the single proxy are
	 * "sip:host:5060", and username is "1001".
	 */
	private void saveSipAccount() {
		ContentValues args;
		new am(context).c();
		userProfile = PreferenceStore.getUserProfile(getApplicationContext());
		resellerProfile = PreferenceStore.getResellerProfile(getApplicationContext());

		// The log level written here replaces the "4" written at the end of onCreate, because the
		// most recent write is the one that stays.
		SipConfigManager.setPreferenceStringValue(this,
				"log_level",
				"0");

		SipConfigManager.setPreferenceStringValue(this,
				"user_agent",
				resellerProfile.getBrand_id() + " orangeplus");

		String fulluser = userProfile.getUserid() + "@"
				+ resellerProfile.getServer() + ":"
				+ resellerProfile.getPort();
		Log.d("fulluser", fulluser);
		// split[0] is the user id and split[1] is server:port only while the user id has no "@" of
		// its own.
		String[] split = fulluser.split("@");
		SipProfile acc = new SipProfile();
		acc.id = profileId;
		acc.acc_id = "<sip:" + fulluser + ">";
		acc.reg_uri = "sip:" + split[1];
		acc.transport = 1;
		acc.realm = "*";
		acc.pidf_tuple_id = "NAME";
		acc.display_name = fulluser;
		acc.username = split[0];
		// The password is carried in the profile's data field.
		acc.data = userProfile.getPassword();
		String[] proxies = { "sip:" + split[1] };
		acc.proxies = proxies;
		args = acc.getDbContentValues();
		Log.d("ACCOUNT", profileId + "");

		// An update needs a known row id; otherwise the insert path records the id of the new row.
		if (profileId != -1) {
			// We should update current configuration then
			Log.d("ACCOUNT", "Updating");
			getContentResolver().update(
					ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, profileId),
					args,

					null, null);
		} else {
			// Insert new profile
			Uri uri = getContentResolver().insert(SipProfile.ACCOUNT_URI, args);
			// Try to get db index
			if (uri != null) {
				// profileId stays -1 when the provider returns no URI.
				profileId = ContentUris.parseId(uri);
			}
		}
	}

	/**
	 * Runs on the worker thread started by onServiceConnected. With all four fields non-empty and
	 * setup not yet done, it queries the accounts in priority order and takes the first row's id
	 * as profileId. Only when the provider has no account at all does it build and write a new one
	 * from the profiles. Existing rows are never rewritten here.
	 */
	private void ensureSipAccount() {
		ContentValues args;
		Log.d("added", "ass");
		if (resellerProfile != null & userProfile != null) {
			if (userProfile.getUserid() != null
					&& userProfile.getUserid().length() > 0
					&& userProfile.getPassword() != null
					&& userProfile.getPassword().length() > 0
					&& resellerProfile.getPort() != null
					&& resellerProfile.getPort().length() > 0
					&& resellerProfile.getServer() != null
					&& resellerProfile.getServer().length() > 0) {

				if (!accountSetUp) {
					int accounts = 0;
					String[] FULL_PROJECTION = new String[] {
							"id", "acc_id",
							"reg_uri", };
					// Only id, acc_id and reg_uri are projected, so the SipProfile built from the
					// first row carries just those fields.
					Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI,
							FULL_PROJECTION, null, null,
							"priority ASC");
					Log.d("Cursor Count", (c == null ? "none" : c.getCount()) + "");
					if (c != null) {
						try {
							// accounts stays 0 if getCount throws, which sends control into the
							// branch below that creates an account.
							accounts = c.getCount();
						} catch (Exception e) {
							Log.e("home", "Something went wrong while retrieving the account", e);
						}
						try {
							Log.d("Cursor Count", c.getCount() + "");
							// The first row in ascending priority supplies the profile id used for
							// dialling.
							if (c.moveToFirst()) {
								SipProfile sip = new SipProfile(c);
								this.profileId = sip.id;
							}
						} catch (Exception e) {

						} finally {
							c.close();
						}
					}
					Log.d("acc", accounts + "");
					// Only an empty provider leads to a new account; if accounts already exist,
					// only their first id is adopted.
					if (accounts == 0) {
						new am(context).c();
						SipConfigManager
								.setPreferenceStringValue(this,
										"log_level",
										"0");
						SipConfigManager
								.setPreferenceStringValue(this,
										"user_agent",
										resellerProfile.getBrand_id()
												+ " orangeplus_uae_1.2.1");
						String fulluser = userProfile.getUserid() + "@"
								+ resellerProfile.getServer() + ":"
								+ resellerProfile.getPort();
						Log.d("fulluser", fulluser);
						String[] split = fulluser.split("@");
						SipProfile acc = new SipProfile();

						// display_name is set again a few lines below, so fulluser is the value
						// that is stored.
						acc.display_name = userProfile.getUserid();
						acc.id = profileId;
						acc.acc_id = "<sip:" + fulluser + ">";
						acc.reg_uri = "sip:" + split[1];
						acc.transport = 1;
						acc.display_name = fulluser;
						acc.publish_enabled = 0;
						acc.realm = "*";
						acc.username = split[0];
						acc.data = userProfile.getPassword();
						String[] proxies = { "sip:" + split[1] };
						acc.proxies = proxies;

						args = acc.getDbContentValues();
						// Normally still -1 at this point, since no row was found, unless
						// configReceiver has already supplied an id.
						if (profileId != -1) {
							// We should update current configuration then
							getContentResolver().update(
									ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE,
											profileId), args,

									null, null);
						} else {
							// Insert new profile
							Uri uri = getContentResolver().insert(
									SipProfile.ACCOUNT_URI, args);
							// Try to get db index
							if (uri != null) {
								profileId = ContentUris.parseId(uri);
							}
						}
					}
					// Set even when an existing account was only adopted, so later calls skip the
					// query; it is never set when any of the four fields is empty, so setup is
					// retried on the next connection.
					accountSetUp = true;

				}
			}
		}
	}

	/**
	 * Dials only with a bound service and a non-empty number longer than four characters: "1234"
	 * is silently ignored, while "12345" is recorded in lastDialedNumber and passed on.
	 */
	private void placeCall(String phoneNumber) {
		try {
			if (sipService != null) {
				if (!phoneNumber.equals("") && phoneNumber.length() > 4) {
					lastDialedNumber = phoneNumber;
					try {
						Log.d("ProfileId", profileId + "");
						// This log line also calls into the service, so a RemoteException here
						// skips the dial.
						Log.d("state", sipService.a((int) profileId).g());

						// If any active call was hung up, the user is told to wait instead, and a
						// second press is needed to dial.
						if (!endActiveCalls()) {

							sipService.a(phoneNumber, (int) profileId);
						} else {
							Toast.makeText(context, "Please wait",
									Toast.LENGTH_SHORT).show();
						}

					} catch (RemoteException e) {
						e.printStackTrace();
					}

				}
			} else {
				Toast.makeText(context, "Temperory issue", Toast.LENGTH_SHORT)
						.show();
			}

		}

		catch (Exception e) {
			// Non-remote failures, such as a null number throwing on equals, end here and show a
			// toast.
			e.printStackTrace();
			Toast.makeText(context, "Temperory Issue", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Applies the reseller's title, action bar colour, logo, background image and theme, each only
	 * when its field is longer than one character. Cached images are used first; otherwise they
	 * are downloaded with the Volley ImageLoader and saved through AppConfig.saveImage.
	 */
	private void applyBrandTheme() {
		if (resellerProfile.getBrand_name() != null
				&& resellerProfile.getBrand_name().length() > 1) {
			try {
				actionBar.setTitle(resellerProfile.getBrand_name());
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		}
		if (resellerProfile.getActioncolor() != null
				&& resellerProfile.getActioncolor().length() > 1) {
			try {
				actionBar.setBackgroundDrawable(new ColorDrawable(Color
						.parseColor(resellerProfile.getActioncolor())));
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		if (resellerProfile.getImage_logo() != null
				&& resellerProfile.getImage_logo().length() > 1) {
			try {

				Drawable cachedDrawable = loadCachedDrawable(resellerProfile
						.getImage_logo());
				if (cachedDrawable != null) {
					actionBar.setLogo(cachedDrawable);
				} else {
					Log.d("req", "new file");
					IfoneEncApplication.getInstance().getImageLoader()
							.get(AppConfig.imageBaseUrl
									+ resellerProfile.getBrand_id() + "/"
									+ resellerProfile.getImage_logo(),
									new ImageListener() {
										@Override
										public void onResponse(
												ImageContainer response,
												boolean arg1) {

											// The logo is scaled to a square whose side is the
											// action bar height minus 10 pixels; for example, a
											// height of 56 gives 46 by 46.
											int h = actionBar.getHeight() - 10;
											int w = actionBar.getHeight() - 10;
											if (response.getBitmap() != null) {
												Bitmap bmp = Bitmap
														.createScaledBitmap(
																response.getBitmap(),
																w, h, false);

												Drawable scaled = new BitmapDrawable(
														bmp);

												AppConfig
														.saveImage(
																scaled,
																resellerProfile
																		.getImage_logo());
												actionBar.setLogo(scaled);
											}
										}

										@Override
										public void onErrorResponse(
												VolleyError arg0) {

										}
									});
				}
			} catch (NullPointerException e) {
			}

		}
		if (resellerProfile.getImage_url() != null
				&& resellerProfile.getImage_url().length() > 1) {
			try {

				Drawable cachedDrawable = loadCachedDrawable(resellerProfile
						.getImage_url());
				if (cachedDrawable != null) {

					// Below API 20 the deprecated setBackgroundDrawable is used; from API 20 on,
					// setBackground is used.
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
						backgroundView
								.setBackgroundDrawable(cachedDrawable);
					} else {
						backgroundView
								.setBackground(cachedDrawable);
					}

				} else {

					ImageLoader imageLoader = IfoneEncApplication.getInstance().getImageLoader();

					Log.i("IMAGE BACKGROUND", AppConfig.imageBaseUrl
							+ resellerProfile.getImage_url());
					imageLoader
							.get(AppConfig.imageBaseUrl
									+ resellerProfile.getBrand_id() + "/"
									+ resellerProfile.getImage_url(),
									new ImageListener() {
										@Override
										public void onResponse(
												ImageContainer response,
												boolean arg1) {

											if (response.getBitmap() != null) {

												// Unlike the logo, the background bitmap is used at
												// its downloaded size.
												Drawable scaled = new BitmapDrawable(
														response.getBitmap());
												if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
													backgroundView
															.setBackgroundDrawable(scaled);
												} else {
													backgroundView
															.setBackground(scaled);
												}

												AppConfig
														.saveImage(
																scaled,
																resellerProfile
																		.getImage_url());
											}
										}

										@Override
										public void onErrorResponse(
												VolleyError arg0) {

										}
									});
				}
			} catch (NullPointerException e) {
			}

		}
		// Only the exact value "light" selects the light theme, and any other value gives the dark
		// one. themeResId is static, so onCreate applies it before super.onCreate the next time
		// the activity is created.
		if (resellerProfile != null && resellerProfile.getTheme() != null
				&& resellerProfile.getTheme().length() > 1) {
			if (resellerProfile.getTheme().equals("light")) {
				AppConfig.themeResId = R.style.Theme_Sherlock_Light;
			} else {
				AppConfig.themeResId = R.style.Theme_Sherlock;
			}
			setTheme(AppConfig.themeResId);
		}
	}

	/**
	 * Broadcasts a registration change and, when requested, stops the SIP
	 * service and closes this activity.
	 * 
	 * @param isUserRequested whether to stop the service and finish
	 */
	private void disconnect(boolean isUserRequested) {
		// The broadcast is sent in every case; with false, nothing else happens, and the activity
		// stays open.
		Log.d("home", "True disconnection...");
		Intent intent = new Intent(
				"com.normetix.service.REGISTRATION_CHANGED");
		intent.putExtra("outgoing_activity", new ComponentName(this,
				HomeActivity.class));
		sendBroadcast(intent);
		if (isUserRequested) {
			try {
				sipService.c();
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
		}
	}

	/**
	 * Downloads the background image and sets it on backgroundView without checking or writing the
	 * cache.
	 */
	private void loadBackgroundImage() {

		ImageLoader imageLoader = IfoneEncApplication.getInstance().getImageLoader();
		Log.i("IMAGE BACKGROUND", AppConfig.imageBaseUrl
				+ resellerProfile.getImage_url());
		imageLoader.get(
				AppConfig.imageBaseUrl + resellerProfile.getBrand_id() + "/"
						+ resellerProfile.getImage_url(), new ImageListener() {

					@Override
					public void onResponse(ImageContainer response, boolean arg1) {

						if (response.getBitmap() != null) {

							Drawable scaled = new BitmapDrawable(response
									.getBitmap());
							if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
								backgroundView
										.setBackgroundDrawable(scaled);
							} else {
								backgroundView
										.setBackground(scaled);
							}

						}
					}

					@Override
					public void onErrorResponse(VolleyError arg0) {

					}
				});
	}

	/**
	 * Downloads the logo and scales it to the action bar height minus 10 pixels on both sides,
	 * without caching it.
	 */
	private void loadLogoImage() {
		ImageLoader imageLoader = IfoneEncApplication.getInstance().getImageLoader();
		imageLoader.get(AppConfig.imageBaseUrl + resellerProfile.getBrand_id()
				+ "/" + resellerProfile.getImage_logo(), new ImageListener() {

			@Override
			public void onResponse(ImageContainer response, boolean isImmediate) {

				int h = actionBar.getHeight() - 10;
				int w = actionBar.getHeight() - 10;
				if (response.getBitmap() != null) {
					Bitmap bmp = Bitmap.createScaledBitmap(
							response.getBitmap(), w, h, false);

					Drawable scaled = new BitmapDrawable(bmp);
					actionBar.setLogo(scaled);
				}
			}

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});
	}

	/**
	 * viewPager comes from TabSwipeActivity, and item 0 is the first tab.
	 */
	private void showFirstTab() {
		this.viewPager.setCurrentItem(0);
	}

	/**
	 * QuitTask runs on the timer's own thread, not the UI thread, QUIT_DELAY milliseconds after
	 * this call.
	 */
	private synchronized void startQuitTimer() {
		// Like UI stuff, we expect the timer thread to be accessed by one
		// only
		quitTimer = new Timer("Quit-timer");
		quitTimer.schedule(new QuitTask(), QUIT_DELAY);
	}

	private class QuitTask extends TimerTask {
		@Override
		public void run() {
			// true means the service is told to stop and the activity finishes after the
			// broadcast.
			disconnect(true);
		}
	}

	/**
	 * Dispatches fragment events by code: 1 is the call button, 2 deletes a digit, 3 shows a
	 * number on the dial tab, 4 dials a given number, 5 resets the call button, 6 fetches the
	 * balance, 7 disconnects and 9 opens contacts. Other codes are ignored.
	 */
	@Override
	public void OnFragmentClick(int which, Object object) {
		switch (which) {
		case 1:
			// CLICKED
			this.dialpadFragment = (DialInputFragment) getSupportFragmentManager()
					.findFragmentByTag("INPUT");

			String numberText = this.dialpadFragment.getNumber();

			// A blank input, spaces included, refills the dial input with the last number instead
			// of dialling; that number is null before any call in this process.
			if (numberText.trim().equals("")) {
				this.dialpadFragment.setText(lastDialedNumber);

			} else {
				placeCall(numberText);
			}

			break;
		case 2:
			// The fragment is looked up once and reused on later events.
			if (this.dialpadFragment == null) {
				this.dialpadFragment = (DialInputFragment) getSupportFragmentManager()
						.findFragmentByTag("INPUT");
			}
			this.dialpadFragment.deleteDigit();
			break;
		case 3:
			this.viewPager.setCurrentItem(0);
			if (this.dialpadFragment == null) {
				this.dialpadFragment = (DialInputFragment) getSupportFragmentManager()
						.findFragmentByTag("INPUT");
			}
			String number = (String) object;
			this.dialpadFragment.setText(number);
			break;

		case 4:
			// MAKE CALL

			String strippedNumber = ((String) object).replaceAll("\\s", "");
			// The number was stripped of all whitespace above, so "050 123 4567" arrives as
			// "0501234567" and then faces placeCall's length check.
			placeCall(strippedNumber);
			break;
		case 5:
			// CANCEL CALL
			try {
				getSupportFragmentManager().findFragmentByTag("CALL_BTN");
				CallButtonFragment.resetCallState();

			} catch (Exception e) {
			}

			break;
		case 6:
			// BALANCE
			try {
				// This starts at URL 1 but leaves the shared attempt counter as it is, so retries
				// after a failure continue from attempt plus one.
				requestBalance(1);
			} catch (Exception e) {
			}

			break;
		case 7:
			// null cannot bind to the boolean overload, so this calls disconnect(View), which
			// starts the quit timer.
			disconnect(null);

			break;

		case 9:
			// Open contacts

			Intent contactsIntent = new Intent(this, ContactActivity.class);
			contactsIntent.putExtra("stage", 2);
			// Request code 2 is handled in onActivityResult, which copies the picked number into
			// the dial input.
			startActivityForResult(contactsIntent, 2);

			break;
			
		default:
			break;
		}
	}

	/**
	 * Called by the dialpad for each key; a missing "INPUT" fragment causes a
	 * NullPointerException, which is ignored, so the digit is dropped.
	 */
	@Override
	public final void appendDigit(CharSequence digit) {
		try {
			DialInputFragment input = (DialInputFragment) getSupportFragmentManager()
					.findFragmentByTag("INPUT");
			input.insertText(digit);
		} catch (NullPointerException e) {
		}

	}

	/**
	 * Opens the configuration screen at stage 2; its result comes back under request code 1.
	 */
	public void accountmenu(View view) {

		Intent intent = new Intent(this, ConfigResellerData.class);
		intent.putExtra("stage", 2);
		startActivityForResult(intent, 1);

	}

	/**
	 * Button handler that leaves through the quit timer rather than disconnecting on the UI
	 * thread.
	 */
	public void disconnect(View v) {
		startQuitTimer();
	}

	/**
	 * Request code 1 comes from the configuration screen: on success it rebuilds the SIP account
	 * from the freshly stored profiles, asks the service to restart and shows the returned
	 * balance. Request code 2 comes from contacts and fills, and may dial, the picked number.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:

			if (resultCode == Activity.RESULT_OK) {
				// The configuration screen must return a "result" extra, because showBalance below
				// trims it and a null value throws.
				String balance = data.getStringExtra("result");
				resellerProfile = PreferenceStore.getResellerProfile(this);
				userProfile = PreferenceStore.getUserProfile(this);
				new am(context).c();

				userProfile = PreferenceStore.getUserProfile(getApplicationContext());
				resellerProfile = PreferenceStore
						.getResellerProfile(getApplicationContext());

				SipConfigManager
						.setPreferenceStringValue(this,
								"log_level",
								"0");

				SipConfigManager
						.setPreferenceStringValue(this,
								"user_agent",
								resellerProfile.getBrand_id() + " orangeplus");

				String fulluser = userProfile.getUserid() + "@"
						+ resellerProfile.getServer() + ":"
						+ resellerProfile.getPort();
				Log.d("fulluser", fulluser);
				String[] split = fulluser.split("@");
				SipProfile acc = new SipProfile();
				acc.id = profileId;
				acc.acc_id = "<sip:" + fulluser + ">";
				acc.reg_uri = "sip:" + split[1];
				acc.transport = 1;
				acc.realm = "*";
				acc.pidf_tuple_id = "NAME";
				acc.display_name = fulluser;
				acc.username = split[0];
				acc.data = userProfile.getPassword();
				String[] proxies = { "sip:" + split[1] };
				acc.proxies = proxies;
				ContentValues args = acc.getDbContentValues();
				Log.d("ACCOUNT", profileId + "");

				if (profileId != -1) {
					// We should update current configuration then
					Log.d("ACCOUNT", "Updating");
					getContentResolver().update(
							ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, profileId),
							args,
							null, null);
				} else {
					// Insert new profile
					Uri uri = getContentResolver()
							.insert(SipProfile.ACCOUNT_URI, args);
					// Try to get db index
					if (uri != null) {
						profileId = ContentUris.parseId(uri);
					}

				}

				// The restart request is sent only after the account row has been written, so it
				// follows the provider update.
				Intent intent = new Intent(
						"com.normetix.service.ACTION_SIP_REQUEST_RESTART");
				intent.putExtra("outgoing_activity", new ComponentName(this,
						HomeActivity.class));
				sendBroadcast(intent);

				showBalance(balance);
				// A "fetch" result, in any letter case, asks the server using the current attempt
				// value rather than resetting it to 1.
				if (balance.equalsIgnoreCase("fetch")) {
					requestBalance(this.attempt);
				}
			}

			// Cancelling the first setup, with no user id stored, closes the app, since there is
			// no account to dial with.
			if (resultCode == Activity.RESULT_CANCELED) {

				if (userProfile == null || userProfile.getUserid() == null
						|| userProfile.getUserid().equals("")) {

					finish();
				}
			}
			break;
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				String number = data.getStringExtra("result");
				if (this.dialpadFragment == null) {
					this.dialpadFragment = (DialInputFragment) getSupportFragmentManager()
							.findFragmentByTag("INPUT");
				}
				this.dialpadFragment.setText(number);
				// The contact list's Call item (code 4) asks for the call itself.
				if (data.getIntExtra("which", 3) == 4) {
					OnFragmentClick(4, number);
				}
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Asks before leaving; only the positive button finishes, and the negative button just
		// closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle("Exit")
				.setMessage("Do you really want to exit?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).setIcon(R.drawable.icon_platinum36).show();
	}

	/**
	 * Loads the profiles and opens the configuration screen for a result when no user id is
	 * stored. It applies the same branding as applyBrandTheme when AppConfig.brandingEnabled is
	 * set, then opens the settings preferences and sets the SIP log level.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so that the first inflated views use it.
		setTheme(AppConfig.themeResId);
		super.onCreate(savedInstanceState);

		// Forces ensureSipAccount to check the provider again for this new instance.
		accountSetUp = false;
		getIntent();

		this.context = this;
		actionBar = getSupportActionBar();
		actionBar.setLogo(R.drawable.icon_platinum36);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#4c4c4c")));

		resellerProfile = PreferenceStore.getResellerProfile(getBaseContext());
		userProfile = PreferenceStore.getUserProfile(this);

		if (userProfile == null || userProfile.getUserid().equals("")) {
			Intent configIntent = new Intent(this, ConfigResellerData.class);
			// Stage 11 is used when no reseller server is stored, and stage 2 when only the user
			// is missing; both return under request code 1.
			if (resellerProfile == null || resellerProfile.getServer().equals("")) {
				configIntent.putExtra("stage", 11);
				startActivityForResult(configIntent, 1);
			} else {
				configIntent.putExtra("stage", 2);
				startActivityForResult(configIntent, 1);
			}

		}
		if (AppConfig.brandingEnabled
				&& resellerProfile != null && resellerProfile.getBrand_id() != null) {
			if (resellerProfile.getBrand_name() != null
					&& resellerProfile.getBrand_name().length() > 1) {
				try {
					actionBar.setTitle(resellerProfile.getBrand_name());
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

			}
			if (resellerProfile.getActioncolor() != null
					&& resellerProfile.getActioncolor().length() > 1) {
				try {
					actionBar.setBackgroundDrawable(new ColorDrawable(Color
							.parseColor(resellerProfile.getActioncolor())));
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
			if (resellerProfile.getImage_logo() != null
					&& resellerProfile.getImage_logo().length() > 1) {
				try {

					Drawable cachedDrawable = loadCachedDrawable(resellerProfile
							.getImage_logo());
					if (cachedDrawable != null) {
						actionBar.setLogo(cachedDrawable);
					} else {
						Log.d("req", "new file");
						IfoneEncApplication
								.getInstance()
								.getImageLoader()
								.get(AppConfig.imageBaseUrl
										+ resellerProfile.getBrand_id() + "/"
										+ resellerProfile.getImage_logo(),
										new ImageListener() {
											@Override
											public void onResponse(
													ImageContainer response,
													boolean arg1) {

												int h = actionBar.getHeight() - 10;
												int w = actionBar.getHeight() - 10;
												if (response.getBitmap() != null) {
													Bitmap bmp = Bitmap
															.createScaledBitmap(
																	response.getBitmap(),
																	w, h, false);

													Drawable scaled = new BitmapDrawable(
															bmp);

													AppConfig
															.saveImage(
																	scaled,
																	resellerProfile
																			.getImage_logo());
													actionBar
															.setLogo(scaled);
												}
											}

											@Override
											public void onErrorResponse(
													VolleyError arg0) {

											}
										});
					}
				} catch (NullPointerException e) {
				}

			}
			if (resellerProfile.getImage_url() != null
					&& resellerProfile.getImage_url().length() > 1) {
				try {

					Drawable cachedDrawable = loadCachedDrawable(resellerProfile
							.getImage_url());
					if (cachedDrawable != null) {

						if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
							backgroundView
									.setBackgroundDrawable(cachedDrawable);
						} else {
							backgroundView
									.setBackground(cachedDrawable);
						}

					} else {

						ImageLoader imageLoader = IfoneEncApplication.getInstance()
								.getImageLoader();

						Log.i("IMAGE BACKGROUND", AppConfig.imageBaseUrl
								+ resellerProfile.getImage_url());
						imageLoader
								.get(AppConfig.imageBaseUrl
										+ resellerProfile.getBrand_id() + "/"
										+ resellerProfile.getImage_url(),
										new ImageListener() {
											@Override
											public void onResponse(
													ImageContainer response,
													boolean arg1) {

												if (response.getBitmap() != null) {

													Drawable scaled = new BitmapDrawable(
															response.getBitmap());
													if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
														backgroundView
																.setBackgroundDrawable(scaled);
													} else {
														backgroundView
																.setBackground(scaled);
													}

													AppConfig
															.saveImage(
																	scaled,
																	resellerProfile
																			.getImage_url());
												}
											}

											@Override
											public void onErrorResponse(
													VolleyError arg0) {

											}
										});
					}
				} catch (NullPointerException e) {
				}

			}
			if (resellerProfile != null && resellerProfile.getTheme() != null
					&& resellerProfile.getTheme().length() > 1) {
				if (resellerProfile.getTheme().equals("light")) {
					AppConfig.themeResId = R.style.Theme_Sherlock_Light;
				} else {
					AppConfig.themeResId = R.style.Theme_Sherlock;
				}
				setTheme(AppConfig.themeResId);
			}
		}
		try {
			settings = getSharedPreferences("orange_settings", MODE_PRIVATE);
		} catch (Exception e) {

		}

		// This log level is replaced by "0" whenever one of the account builders runs later.
		SipConfigManager.setPreferenceStringValue(this,
				"log_level",
				"4");
	}

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
	/**
	 * Edit opens the configuration screen, disconnect goes through disconnect(View) and the quit
	 * timer, report passes the brand and user ids to ReportActivity, and settings opens
	 * SettingsActivity.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
           
			case R.id.edit:
            	accountmenu(null);
                return true;
			case R.id.disconnect:
	        	disconnect(null);
				return true;

			case R.id.repot:
	        	Intent intent = new Intent(this, ReportActivity.class);
	        	// Both profiles must be loaded here, because their getters are called without a
	        	// null check.
	        	intent.putExtra("Brand", resellerProfile.getBrand_id());
	        	intent.putExtra("UserId", userProfile.getUserid());
	        	startActivity(intent);
				return true;
			case R.id.settings:
				startActivity(new Intent(this, SettingsActivity.class));
				return true;          
            default:
                return super.onOptionsItemSelected(item);
        }
    }
	@Override
	protected void onPause() {
		// These three receivers are exactly the ones registered in onResume; unregisterReceiver
		// throws for a receiver that is not registered, so the two methods must stay paired.
		unregisterReceiver(configReceiver);
		unregisterReceiver(connectivityReceiver);
		unregisterReceiver(registrationReceiver);
		super.onPause();
	}

	@Override
	protected void onResume() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, intentFilter);

		// On one specific device model, when ConnectionUtil reports a match, codec settings in
		// AppConfig are overridden before the service starts.
		if (ConnectionUtil.checkConnection(networkType, networkSubtype)
				&& Build.MODEL.equals("GT-I8190")) {
			Log.d("MODE", "@G");
			AppConfig.modeBitrate = "200";
			AppConfig.modeChannels = "2";
			AppConfig.modePayload = "2";
			AppConfig.modeSampleRate = "8000";
			AppConfig.defaultPtimeValue = "10";

		}

		// Profiles are reloaded on every resume so that edits made on the configuration screen are
		// used for the balance request and the account setup.
		resellerProfile = PreferenceStore.getResellerProfile(this);
		userProfile = PreferenceStore.getUserProfile(this);
		super.onResume();
		try {
			// Each resume asks again from the first server, whatever an earlier round reached.
			this.attempt = 1;
			requestBalance(this.attempt);
		} catch (NullPointerException e) {
		}
		if (settings.contains("callMode")) {
			settings.getInt("callMode", 0);
		}
		if (settings.contains("ptime")) {
			// The stored ptime is read after the device override above, so a saved value, for
			// example 30, replaces it as "30".
			int ptime = settings.getInt("ptime", 20);
			AppConfig.defaultPtimeValue = String.valueOf(ptime);
		}

		registerReceiver(registrationReceiver, new IntentFilter(
				"com.normetix.service.REGISTRATION_CHANGED"));
		registerReceiver(configReceiver, new IntentFilter(
				BroadcastActions.CONFIG_CHANGED));
		// The service is started as well as bound, so it keeps running after onStop unbinds;
		// binding triggers onServiceConnected and, through it, the account setup.
		Intent service = new Intent(HomeActivity.this, SipService.class);
		service.setPackage(this.getPackageName());
		service.putExtra("outgoing_activity", new ComponentName(this,
				HomeActivity.class));
		startService(service);
		bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
		if (resellerProfile != null) {

			try {
				// Any exception from setting the brand name as the title is printed and ignored.
				setTitle(resellerProfile.getBrand_name());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Sends a getsettings request to the first server with the brand id and encoded user id.
	 * SettingsResponseListener handles the reply, and no error listener is passed.
	 */
	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		Log.d("BALANCE", "UPDATE");
		if (resellerProfile != null && userProfile != null) {
			String url = AppConfig.serverUrl1 + "method=getsettings&apikey="
					+ resellerProfile.getBrand_id() + "&userid=" + Uri.encode(userProfile.getUserid());
			IfoneEncApplication.getInstance().addToRequestQueue(
					new JsonObjectRequest(url, null, new SettingsResponseListener(this), null),
					"jobj_req");
		}

	}

	public void reset(View v) {
		// On confirmation, it saves a UserProfile with only an empty password set, clears
		// accountSetUp, calls am.c() and the service's c(), then finishes. Declining still calls
		// am.c().
		new AlertDialog.Builder(this)
				.setTitle("Delete All")
				.setMessage("Are you sure you want to delete all data & accounts?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								UserProfile userProfileNew = new UserProfile();
								userProfileNew.setPassword("");
								PreferenceStore.saveUserProfile(HomeActivity.this,
										userProfileNew);

								accountSetUp = false;

								new am(context)
										.c();

								try {
									sipService.c();
								} catch (Exception e) {
									e.printStackTrace();
								}
								finish();

							}
						})

				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								new am(context)
										.c();

							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();

	}

	/**
	 * Hangs up every active call.
	 * 
	 * @return True if there was an active call to finish, false otherwise.
	 */
	public final boolean endActiveCalls() {

		// Every session for which g() is true is passed to c() with 0 and marks found. The result
		// is false when no service is bound, and after a RemoteException it reflects only the
		// sessions handled before it.
		Boolean found = false;
		Log.d("call", "aefrwet");
		if (sipService != null) {

			try {
				SipCallSession[] activeCalls = sipService.j();
				for (SipCallSession callInfo : activeCalls) {
					Log.d("call", callInfo.a() + "--callid");
					if (callInfo.g()) {
						found = true;
						Log.d("call", "--callid" + callInfo.j() + profileId);
						sipService.c(callInfo.a(), 0);

						Log.d("callactive", callInfo.a() + "--callid");
					}
				}

			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
		return found;

	}

	@Override
	protected void onStop () {
		// unbindService throws when nothing is bound, for example after a failed bind, and the
		// catch ignores this.
		try {
			
			unbindService(serviceConnection);
			serviceBound= false;
			
		} catch (Exception e) {

		}
		super.onStop();
	}
	
	/**
	 * Trims the value, keeps it in balanceText, and shows at most its first five characters in a
	 * coloured subtitle; " 12.34567 " becomes "Bal: €12.34". A null balance throws on trim.
	 */
	public final void showBalance(String balance) {
		HomeActivity.balanceText = balance.trim();
		String shortBalance = HomeActivity.balanceText.substring(0, Math.min(balanceText.length(), 5));
		actionBar.setSubtitle(Html.fromHtml("<font color='#a0db8e'>Bal: €"
				+ shortBalance + "</font>"));
	}

	private void showProgressDialog() {
		// The dialog cannot be cancelled by the user, so only code that calls dismiss can close
		// it.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("action in progress ");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	
	
}
