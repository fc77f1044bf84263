/*
 * Runs the settings screen: a three-entry menu, a tone toggle backed by a private preferences
 * file, and a background taken from the reseller's cached image when enabled. When the user and
 * reseller profiles are complete, onCreate also finds the first SIP account by priority and keeps
 * its id in accountId. saveSipAccount and the request-1 branch of onActivityResult build the same
 * SIP profile from those stored profiles, then update that account or insert a new one; only the
 * latter then broadcasts a SIP restart. The SIP service is started and bound in onResume and
 * unbound in onStop through one shared connection.
 */
package com.bratetra.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.bratetra.config.AppConfig;
import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.bratetra.reporting.ReportActivity;
import com.bratetra.ui.base.HomeActivity;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;
import com.normetix.api.SipConfigManager;
import com.normetix.api.SipProfile;
import com.orangeplus.zimtelksa.service.SipService;

@SuppressLint("NewApi")
public class SettingsActivity extends Activity {
	
	ListView menuList;
	RelativeLayout backgroundLayout;
	ArrayAdapter<String> menuAdapter;
	ArrayAdapter<String> secondaryAdapter;
	ArrayAdapter<Integer> toneLevelAdapter;
	/**
	 * -1 means no account row is known. It is set from the onCreate query or from a successful
	 * insert, and it decides between update and insert.
	 */
	long accountId = -1;
	private boolean profileLoaded = false;
	com.normetix.api.d sipService = null;
	SharedPreferences preferences;
	ToggleButton toneToggle;
	int mode;
	int state;
	Context context;
	UserProfile userProfile;
	ResellerProfile resellerProfile;
	boolean restartPending = false;

	/**
	 * One instance is used for both bindService and unbindService, which must receive the same
	 * connection object.
	 */
	private ServiceConnection serviceConnection = new SipServiceConnection(this);
	
	/**
	 * Reloads both profiles on each call. With user id "1001", server "srv" and port "5060",
	 * fulluser is "1001@srv:5060". Splitting at "@" gives username "1001" and "srv:5060", so
	 * acc_id is "<sip:1001@srv:5060>", and reg_uri and the only proxy are "sip:srv:5060". A user
	 * id containing "@" would shift these parts.
	 */
	private void saveSipAccount() {
		userProfile = PreferenceStore.getUserProfile(getApplicationContext());
		resellerProfile = PreferenceStore.getResellerProfile(getApplicationContext());
		SipConfigManager.setPreferenceStringValue(this, "log_level", "5");
		// The user agent is the brand id followed by a fixed client tag.
		SipConfigManager.setPreferenceStringValue(this, "user_agent",
				resellerProfile.getBrand_id() + " csipv1.1.0");
		String fulluser = userProfile.getUserid() + "@" + resellerProfile.getServer() + ":" + resellerProfile.getPort();
		Log.d("fulluser", fulluser);
		String[] sipUsername = fulluser.split("@");
		SipProfile networkProfile = new SipProfile();
		networkProfile.display_name = userProfile.getUserid();
		networkProfile.id = accountId;
		networkProfile.acc_id = "<sip:" + fulluser + ">";
		networkProfile.reg_uri = "sip:" + sipUsername[1];
		networkProfile.transport = 1;
		networkProfile.realm = "*";
		networkProfile.username = sipUsername[0];
		networkProfile.data = userProfile.getPassword();
		networkProfile.proxies = new String[]{"sip:" + sipUsername[1]};
		ContentValues args = networkProfile.getDbContentValues();
		Log.d("ACCOUNT", String.valueOf(accountId));
		// An existing id updates that row. Otherwise the insert's returned URI supplies the new
		// id, and a null URI leaves -1 so the next save inserts again.
		if (accountId != -1l) {
			Log.d("ACCOUNT", "Updating");
			getContentResolver().update(
					ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, accountId),
					args, null, null);
		} else {
			Uri uri = getContentResolver().insert(SipProfile.ACCOUNT_URI, args);
			if (uri != null) {
				accountId = ContentUris.parseId(uri);
			}
		}
	}
	
	/**
	 * Broadcasts an unregister request naming HomeActivity, then relaunches the package's launch
	 * activity with CLEAR_TOP so activities above it are cleared.
	 */
	public void disconnect(View v) {
		Log.d("home", "True disconnection...");
		Intent i = new Intent("com.normetix.service.ACTION_OUTGOING_UNREGISTER");
		i.putExtra("outgoing_activity", new ComponentName(this, HomeActivity.class));
		sendBroadcast(i);
		Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
        startActivity(mStartActivity);
	}
	
	/**
	 * Needs both profiles loaded; onCreate sets userProfile and resellerProfile from the
	 * preference store.
	 */
	public void issueReport(View v) {
		Intent i = new Intent(this, ReportActivity.class);
		i.putExtra("Brand", resellerProfile.getBrand_id());
		i.putExtra("UserId", userProfile.getUserid());
		startActivity(i);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 carries the balance text in "result", which is stored in the static
		// HomeActivity.balanceText for the home screen.
		if (requestCode == 1) {
	     if(resultCode == RESULT_OK){      
	         String result=data.getStringExtra("result");
	         HomeActivity.balanceText = result;
	         
	         // Profiles are read again here so the rewrite below uses whatever the preference
	         // store now holds.
	         resellerProfile = PreferenceStore.getResellerProfile(this);
				userProfile = PreferenceStore.getUserProfile(this);
				
			// The account is rewritten and the restart broadcast sent only while sipService is
			// non-null; otherwise only the balance and profiles are refreshed.
			if (sipService != null) {
					userProfile = PreferenceStore.getUserProfile(getApplicationContext());
					resellerProfile = PreferenceStore.getResellerProfile(getApplicationContext());
					SipConfigManager.setPreferenceStringValue(this, "log_level", "5");
					SipConfigManager.setPreferenceStringValue(
							this,
							"user_agent",
							resellerProfile.getBrand_id()+" csipv1.1.0");
					
					
					String fulluser = userProfile.getUserid() +"@" + resellerProfile.getServer()+":"+resellerProfile.getPort();
					Log.d("fulluser",fulluser);
					String[] sipUsername = fulluser.split("@");
					SipProfile networkProfile = new SipProfile();
					networkProfile.display_name = userProfile.getUserid();
					networkProfile.id = accountId;
		        	String fullJid = "<sip:"+ fulluser +">";
		        	networkProfile.acc_id = fullJid;
		        	networkProfile.reg_uri = "sip:"+sipUsername[1];
		        	networkProfile.transport = 1;
		        	networkProfile.realm = "*";
		        	networkProfile.username = sipUsername[0];
		        	networkProfile.data = userProfile.getPassword();
		        	networkProfile.proxies = new String[]{"sip:"+sipUsername[1]};
		        	ContentValues args = networkProfile.getDbContentValues();
		        	
		        	Log.d("ACCOUNT",String.valueOf(accountId));
		    		if (accountId != -1l) {
		    			Log.d("ACCOUNT","Updating");
		    			getContentResolver().update(
		    					ContentUris.withAppendedId(
		    							SipProfile.ACCOUNT_ID_URI_BASE,
		    							accountId), args,
		    					null, null);
		    		} else {
		    			Uri uri = getContentResolver()
		    					.insert(SipProfile.ACCOUNT_URI, args);
		    			if (uri != null) {
		    				accountId = ContentUris.parseId(uri);
		    			}
		    		}
				// The restart broadcast names HomeActivity as the outgoing activity, as the
				// unregister broadcast in disconnect does.
				Intent i = new Intent("com.normetix.service.ACTION_SIP_REQUEST_RESTART");
				i.putExtra("outgoing_activity", new ComponentName(this, HomeActivity.class));
				sendBroadcast(i);
			}
	         
	     }   if(resultCode == RESULT_CANCELED){
	    	 // On cancel, the screen closes only when no user id is stored, judged by the
	    	 // userProfile already held.
	    	 if(userProfile == null || userProfile.getUserid() == null || userProfile.getUserid().equals("")){
	 			finish();
	 		}
	          
	     }
	  }
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		context = getApplicationContext();
        userProfile = PreferenceStore.getUserProfile(SettingsActivity.this);
		menuList = (ListView) findViewById(R.id.menuList);
		try{
			preferences = getSharedPreferences("orange_settings", MODE_PRIVATE);
		}catch(Exception e)
		{
			
		}
		toneLevelAdapter = new ArrayAdapter<Integer>(context,
				android.R.layout.simple_spinner_dropdown_item);
		toneLevelAdapter.add(10);
		toneLevelAdapter.add(20);
		toneLevelAdapter.add(30);
		toneLevelAdapter.add(40);
		toneLevelAdapter.add(50);
		// Entry order fixes each row's position as passed to SettingsMenuClickListener.
		menuAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		menuAdapter.add("Edit Account");			
		menuAdapter.add("Report Issue");
		menuAdapter.add("Reset");
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new SettingsMenuClickListener(this));
		
		backgroundLayout = (RelativeLayout)	findViewById(R.id.RelativeLayout1);
		
		resellerProfile = PreferenceStore.getResellerProfile(SettingsActivity.this);
			
		try{
			boolean backgroundsFlag= AppConfig.useResellerBackground;
			// The image path is appended to the cache directory with no separator, so it must
			// start with one, for example "/bg.png". Any exception here, including a missing
			// profile, falls back to the default drawable.
			if (!resellerProfile.getImage_url().equals("") & backgroundsFlag) {
				Drawable d = Drawable.createFromPath(getCacheDir() + resellerProfile.getImage_url() );
				backgroundLayout.setBackgroundDrawable(d);
			} else {
				Drawable drawable=getResources().getDrawable(R.drawable.orangeifone);
				backgroundLayout.setBackgroundDrawable(drawable);
			}
			}catch(Exception e){
				Drawable drawable=getResources().getDrawable(R.drawable.orangeifone);
				backgroundLayout.setBackgroundDrawable(drawable);
			}
		
		toneToggle = (ToggleButton)findViewById(R.id.tone);
		// The saved tone value applies only once the key exists; before that, the toggle keeps its
		// layout state.
		if(preferences.contains("tone"))
			toneToggle.setChecked(preferences.getBoolean("tone", true));
		toneToggle.setOnCheckedChangeListener(new ToneChangeListener(this));

		// The account lookup runs only when user id, password, port and server are all non-empty.
		if (resellerProfile != null & userProfile != null) {
			if (userProfile.getUserid() != null
					&& userProfile.getUserid().length() > 0
					&& userProfile.getPassword() != null
					&& userProfile.getPassword().length() > 0
					&& resellerProfile.getPort() != null
					&& resellerProfile.getPort().length() > 0
					&& resellerProfile.getServer() != null
					&& resellerProfile.getServer().length() > 0
					&& !profileLoaded) {

				// Accounts are sorted by ascending priority and only the first row's id is kept,
				// so later saves update that row.
				Cursor c = getContentResolver().query(
						SipProfile.ACCOUNT_URI,
						new String[] { "id", "acc_id",
								"reg_uri" }, null, null,
						"priority ASC");
				Log.d("Cursor Count", c == null ? "none" : String.valueOf(c.getCount()));
				if (c != null) {
					try {
						c.getCount();
					} catch (Exception e) {
						Log.e("home",
								"Something went wrong while retrieving the account",
								e);
					}
					try {
						Log.d("Cursor Count", String.valueOf(c.getCount()));
						if (c.moveToFirst()) {
							SipProfile s = new SipProfile(c);
							accountId = s.id;
						}
					} catch (Exception e) {
						// A read failure ends onCreate early; the finally block still closes the
						// cursor.
						return;
					} finally {
						c.close();
					}
				}

			}

		}
	}

	

	@Override
	protected void onResume() {
		super.onResume();
		
		// Started as well as bound so the service keeps running after onStop unbinds it; onResume
		// runs on every return to this screen.
		Intent i = new Intent(this, SipService.class);
		// Setting the package keeps the intent within this app.
		i.setPackage(getPackageName());
		i.putExtra("outgoing_activity",
				new ComponentName(this, HomeActivity.class));
		startService(i);
		bindService(i, serviceConnection, BIND_AUTO_CREATE);
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Releases the binding made in onResume.
		unbindService(serviceConnection);
	}
	
	public void reset(View v)
	{
		// Only asks for confirmation; the two listeners act on the user's answer.
		new AlertDialog.Builder(this)
		.setTitle("Delete All")
		.setMessage("Are you sure you want to delete all data & accounts?")
		.setPositiveButton(android.R.string.yes, new ResetConfirmListener(this))
		.setNegativeButton(android.R.string.no, new ResetCancelListener(this))
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	
	}
	
}
