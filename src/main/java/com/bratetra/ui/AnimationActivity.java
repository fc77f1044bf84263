/*
 * Shows a full-screen call screen with the dialed number from the intent, the contact's photo
 * passed through BitmapTransformer, and three text views bouncing in a staggered loop. It binds to
 * SipService from onStart to onStop and receives call-state broadcasts from onResume to onPause,
 * through helper objects that are given this activity. The back key is ignored. A hang-up press
 * schedules a quit task on a timer, and onDestroy cancels any that is still pending.
 */
package com.bratetra.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.config.BroadcastActions;
import com.bratetra.model.CallerInfo;
import com.bratetra.util.BitmapTransformer;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;
import com.orangeplus.zimtelksa.service.SipService;

import java.util.Timer;

@SuppressLint("NewApi")
public class AnimationActivity extends Activity implements SensorEventListener {
	WebView webView;
	Timer quitTimer;
	Button hangupButton;

	int state = 0;

	public BroadcastReceiver callStateReceiver = new CallStateReceiver(this);
	private ServiceConnection callServiceConnection = new CallServiceConnection(
	    this);

	com.normetix.api.d sipService;

	PowerManager.WakeLock wakeLock;
	TextView connectionStatus;
	private ImageView userImage;
	TextView numberView;
	String number;
	private SensorManager sensorManager;
	private Sensor sensor;

	private TextView hangoutOne, hangoutTwo, hangoutThree;
	private ObjectAnimator animatorOne, animatorTwo, animatorThree;

	/**
	 * Looks up the caller by number and loads the contact photo. It falls back to the bundled
	 * placeholder when the lookup throws or yields null, then shows the transformed bitmap.
	 */
	private void loadContactPhoto() {

		Bitmap sourceBitmap = null;
		
		// Any lookup failure leaves sourceBitmap null, so the fallback below applies.
		try {
			ContactImageLoader loader = ContactImageLoader.getInstance();
			CallerInfo info = loader.getCallerInfo(this, number);			
			sourceBitmap = loader.loadBitmap(this, info.contactContentUri, false, R.drawable.ic_contact_picture_holo_dark);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		try {

			if (sourceBitmap == null) {
				sourceBitmap = BitmapFactory.decodeResource(getApplicationContext()
				    .getResources(), R.drawable.ic_contact_picture_holo_dark);
			}

			Bitmap convertedBitmap = BitmapTransformer.transform(sourceBitmap);

			userImage.setImageBitmap(convertedBitmap);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each of the three views moves 40 px up and back in 300 ms, repeating forever in reverse
	 * mode, with TRANSLATION_X pinned at 0. Start delays of 0, 100 and 200 ms make them rise one
	 * after another.
	 */
	private void startAnimations() {
		PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(
		    View.TRANSLATION_Y, -40f);
		PropertyValuesHolder pvh0 = PropertyValuesHolder.ofFloat(
		    View.TRANSLATION_X, 0);
		animatorOne = ObjectAnimator.ofPropertyValuesHolder(hangoutOne, pvh0, pvh);

		animatorOne.setRepeatCount(Animation.INFINITE);
		animatorOne.setRepeatMode(ObjectAnimator.REVERSE);
		animatorOne.setDuration(300);
		animatorOne.start();

		PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat(
		    View.TRANSLATION_Y, -40f);
		PropertyValuesHolder pvh01 = PropertyValuesHolder.ofFloat(
		    View.TRANSLATION_X, 0);
		animatorTwo = ObjectAnimator
		    .ofPropertyValuesHolder(hangoutTwo, pvh01, pvh1);

		animatorTwo.setRepeatCount(Animation.INFINITE);
		animatorTwo.setRepeatMode(ObjectAnimator.REVERSE);
		animatorTwo.setDuration(300);
		animatorTwo.setStartDelay(100);
		animatorTwo.start();

		PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat(
		    View.TRANSLATION_Y, -40f);
		PropertyValuesHolder pvh02 = PropertyValuesHolder.ofFloat(
		    View.TRANSLATION_X, 0);
		animatorThree = ObjectAnimator.ofPropertyValuesHolder(hangoutThree, pvh02,
		    pvh2);

		animatorThree.setRepeatCount(Animation.INFINITE);
		animatorThree.setRepeatMode(ObjectAnimator.REVERSE);
		animatorThree.setDuration(300);
		animatorThree.setStartDelay(200);
		animatorThree.start();

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animation);

		connectionStatus = (TextView) findViewById(R.id.constatus);
		userImage = (ImageView) findViewById(R.id.user);
		numberView = (TextView) findViewById(R.id.number2);
		
		
		// Hides the status bar for the duration of the call screen.
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		hangoutOne = (TextView) findViewById(R.id.hangoutTvOne);
		hangoutTwo = (TextView) findViewById(R.id.hangoutTvTwo);
		hangoutThree = (TextView) findViewById(R.id.hangoutTvThree);

		hangupButton = (Button) findViewById(R.id.hangup);
		hangupButton.setVisibility(View.VISIBLE);
		hangupButton.bringToFront();

		Context appContext = getApplicationContext();
		PowerManager manager = (PowerManager) appContext
		    .getSystemService(Context.POWER_SERVICE);
		wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
		    "WAKE_LOCK");

		// The proximity listener is registered here and removed in onPause.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		sensorManager.registerListener(this, sensor,
		    SensorManager.SENSOR_DELAY_NORMAL);

		
		number = getIntent().getStringExtra("number");
		
	
		numberView.setTypeface(null, Typeface.BOLD);
		
		numberView.setText(number);
		numberView.bringToFront();
		Log.d("NUMBER", number + "***");
		
		// Repeats the photo loading of loadContactPhoto inline: a failed lookup leaves null, and
		// the placeholder is decoded in its place.
		Bitmap sourceBitmap = null;
		try {			
			ContactImageLoader loader = ContactImageLoader.getInstance();
			CallerInfo info = loader.getCallerInfo(this, number);
			
			sourceBitmap = loader.loadBitmap(this, info.contactContentUri, false, R.drawable.ic_contact_picture_holo_dark);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (sourceBitmap == null) {
				sourceBitmap = BitmapFactory.decodeResource(getApplicationContext()
				    .getResources(), R.drawable.ic_contact_picture_holo_dark);
			}
			Bitmap convertedBitmap = BitmapTransformer.transform(sourceBitmap);

			userImage.setImageBitmap(convertedBitmap);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		startAnimations();		

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops any pending quit task, purge drops the cancelled tasks, and clearing
		// the field lets a later check see that no timer is left.
		if (quitTimer != null) {
			quitTimer.cancel();
			quitTimer.purge();
			quitTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * The quit task runs 3000 ms after the press, on the timer's own thread rather than the UI
	 * thread. Each press cancels the timer of the press before, so onDestroy has one left to cancel.
	 */
	public void onHangup(View v) {
		Log.d("HANGUP", "PRESSED");
		if (quitTimer != null) {
			quitTimer.cancel();
		}
		quitTimer = new Timer("Quit-timer");
		if (quitTimer != null) {
			quitTimer.schedule(new QuitTimerTask(this), 3000);
		}
		else {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(callStateReceiver);
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		// Registering before super.onResume pairs with the unregister in onPause, so the receiver
		// is never registered twice.
		registerReceiver(callStateReceiver, new IntentFilter(
		    BroadcastActions.callStateAction));
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		getWindow().getAttributes();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE creates SipService if it is not running. The binding is released in
		// onStop, keeping binds and unbinds paired across start and stop cycles.
		bindService(new Intent(this, SipService.class), callServiceConnection,
		    Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(callServiceConnection);
	}
}
