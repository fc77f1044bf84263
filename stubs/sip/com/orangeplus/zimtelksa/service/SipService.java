/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.orangeplus.zimtelksa.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.normetix.api.SipCallSession;
import com.normetix.api.SipProfile;
import com.normetix.api.SipProfileState;
import com.normetix.api.d;
import com.normetix.utils.al;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SIP service without a network. A stored account with a user name and a password counts as
 * registered; a call goes to "calling", opens the in-call screen and is answered a second later.
 * Registration is announced on "com.orangeplus.REGISTERED" ("ok"/"not"), call states on
 * "com.normetix.service.CALL_CHANGED" ("calling", "connect", "disconnect"), both to this package.
 */
public class SipService extends Service {
	private static final String TAG = "SipService";
	private static final String ACTION_REGISTERED = "com.orangeplus.REGISTERED";
	private static final String ACTION_CALL_CHANGED = "com.normetix.service.CALL_CHANGED";
	private static final String ACTION_INCALL = "com.normetix.phone.action.INCALL";
	private static final String ACTION_RESTART = "com.normetix.service.ACTION_SIP_REQUEST_RESTART";
	private static final String ACTION_UNREGISTER = "com.normetix.service.ACTION_OUTGOING_UNREGISTER";
	private static final long ANSWER_DELAY_MS = 1000;

	private final IBinder binder = new LocalBinder();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<SipProfile> accounts = new ArrayList<SipProfile>();
	private final Map<Integer, SipCallSession> calls = new LinkedHashMap<Integer, SipCallSession>();
	private int lastCallId = 0;
	private al preferences;

	private final BroadcastReceiver requestReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_RESTART.equals(intent.getAction())) {
				loadAccounts();
			} else if (ACTION_UNREGISTER.equals(intent.getAction())) {
				dropAccounts();
			}
		}
	};

	private final class LocalBinder extends Binder implements d {

		@Override
		public SipProfileState a(int accountId) {
			return getAccountState(accountId);
		}

		@Override
		public void a(String number, int accountId) {
			makeCall(number, accountId);
		}

		@Override
		public void c(int callId, int code) {
			hangUp(callId, code);
		}

		@Override
		public void c() {
			stop();
		}

		@Override
		public SipCallSession[] j() {
			return getCalls();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = new al(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_RESTART);
		filter.addAction(ACTION_UNREGISTER);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(requestReceiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(requestReceiver, filter);
		}
		loadAccounts();
	}

	/**
	 * An explicit start clears the stopped flag before the accounts are read; the restart broadcast
	 * and a bind alone leave a stopped stack stopped.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		preferences.setStopped(false);
		loadAccounts();
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(requestReceiver);
		super.onDestroy();
	}

	/**
	 * Reads the stored accounts, lowest priority first, and announces the registration. While the
	 * stopped flag is set no account is taken.
	 */
	synchronized void loadAccounts() {
		accounts.clear();
		if (!preferences.isStopped()) {
			Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI,
					new String[] { "id", "username", "data" }, null, null, "priority ASC");
			if (c != null) {
				try {
					while (c.moveToNext()) {
						accounts.add(new SipProfile(c));
					}
				} finally {
					c.close();
				}
			}
		}
		announceRegistration();
	}

	synchronized void dropAccounts() {
		accounts.clear();
		announceRegistration();
	}

	private void announceRegistration() {
		String registration = "not";
		for (SipProfile account : accounts) {
			if (isRegistered(account)) {
				registration = "ok";
			}
		}
		Log.d(TAG, "registration " + registration);
		sendBroadcast(new Intent(ACTION_REGISTERED).setPackage(getPackageName())
				.putExtra("registration", registration));
	}

	/**
	 * Registration is judged from the stored user name and password alone, and no request goes out
	 * to a server.
	 */
	private static boolean isRegistered(SipProfile account) {
		return !TextUtils.isEmpty(account.username) && !TextUtils.isEmpty(account.data);
	}

	private SipProfile findAccount(int accountId) {
		for (SipProfile account : accounts) {
			if (account.id == accountId) {
				return account;
			}
		}
		return null;
	}

	synchronized SipProfileState getAccountState(int accountId) {
		SipProfile account = findAccount(accountId);
		return new SipProfileState(account != null && isRegistered(account));
	}

	/**
	 * An unknown account id falls back to the first stored account.
	 */
	synchronized void makeCall(String number, int accountId) {
		SipProfile account = findAccount(accountId);
		if (account == null && !accounts.isEmpty()) {
			account = accounts.get(0);
		}
		if (account == null || !isRegistered(account)) {
			Log.w(TAG, "No registered account to call " + number);
			return;
		}
		final int callId = ++lastCallId;
		calls.put(callId, new SipCallSession(callId, number, false));
		Log.d(TAG, "Calling " + number + " from account " + account.id);
		sendCallState(number, "calling");
		startActivity(new Intent(ACTION_INCALL).setPackage(getPackageName())
				.putExtra("number", number).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		// The far end is never contacted; every call counts as answered after a fixed second.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				answer(callId);
			}
		}, ANSWER_DELAY_MS);
	}

	/**
	 * The far end picks up, unless the call was hung up in the meantime.
	 */
	synchronized void answer(int callId) {
		SipCallSession session = calls.get(callId);
		if (session != null) {
			calls.put(callId, new SipCallSession(callId, session.j(), true));
			sendCallState(session.j(), "connect");
		}
	}

	synchronized void hangUp(int callId, int code) {
		final SipCallSession session = calls.remove(callId);
		if (session != null) {
			Log.d(TAG, "Hanging up call " + callId + " with code " + code);
			handler.post(new Runnable() {
				@Override
				public void run() {
					sendCallState(session.j(), "disconnect");
				}
			});
		}
	}

	synchronized SipCallSession[] getCalls() {
		return calls.values().toArray(new SipCallSession[calls.size()]);
	}

	/**
	 * Sets the stopped flag, drops the registration, ends every call and stops the service.
	 */
	synchronized void stop() {
		preferences.setStopped(true);
		dropAccounts();
		for (Integer callId : new ArrayList<Integer>(calls.keySet())) {
			hangUp(callId, 0);
		}
		stopSelf();
	}

	private void sendCallState(String number, String state) {
		sendBroadcast(new Intent(ACTION_CALL_CHANGED).setPackage(getPackageName())
				.putExtra("number", number).putExtra("state", state));
	}
}
