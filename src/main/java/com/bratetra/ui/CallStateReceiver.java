package com.bratetra.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratetra.model.LogItem;
import com.bratetra.model.TimeObj;
import com.bratetra.util.CallLogDatabase;
import com.bratetra.util.contacts.ContactImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Follows the call on the in-call screen: shows each state, and when the call ends writes it to
 * the call log (start, end, answered or not) and closes the screen.
 */
final class CallStateReceiver extends BroadcastReceiver {

	final AnimationActivity activity;

	// The screen's start, kept when the "calling" state came before the screen opened.
	long startTime = System.currentTimeMillis();

	boolean answered = false;

	CallStateReceiver(AnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra("state");
		String number = intent.getStringExtra("number");
		// Every state is shown as it arrives, including states not handled below.
		activity.connectionStatus.setText(state);
		if ("calling".equals(state)) {
			startTime = System.currentTimeMillis();
		} else if ("connect".equals(state)) {
			// Never cleared again, so a call that connected once is logged as "connect".
			answered = true;
		} else if ("disconnect".equals(state)) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			LogItem logItem = new LogItem();
			// The name is looked up at hang-up. With no matching contact, the number itself is
			// stored as the name.
			logItem.setName(ContactImageLoader.getInstance().getCallerInfo(activity, number).name);
			logItem.setPhonenumber(number);
			TimeObj timeObj = new TimeObj();
			timeObj.setStart(simpleDateFormat.format(new Date(startTime)));
			timeObj.setStop(simpleDateFormat.format(new Date()));
			timeObj.setStatus(answered ? "connect" : "notconnect");
			new CallLogDatabase(activity).addLog(logItem, timeObj);
			activity.finish();
		}
	}
}
