/*
 * Twelve-key phone keypad that reports each pressed key to the host activity. onClick serves every
 * key: it vibrates for 50 ms, plays a short DTMF tone when the tone setting is on, then passes the
 * key's label to listener. The setup is spread over the lifecycle and onClick needs all of it:
 * onAttach takes listener from the activity, onCreateView fetches the vibrator and wires the
 * buttons, and onResume reloads the tone flag from the "orange_settings" preferences.
 */
package com.bratetra.ui.dialpad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragment;
import com.bratetra.config.AppConfig;
import com.bonuscalls.orangeplus.R;

public final class KeypadFragment extends SherlockFragment implements
		View.OnClickListener {
	/*interface DigitInputListener for updating number from click*/
	 DigitInputListener listener;
	 
	 /**
	  * Preferences handle, refreshed in onResume; only the "tone" key is read from it.
	  */
	 SharedPreferences settings;
	 
	/** Bool value to see if tone for clicking is enabled or not **/
	 boolean toneEnabled ;
	
	 /**
	  * Set in onCreateView, before any button can be clicked.
	  */
	 private Vibrator vibrator;
	
	@SuppressWarnings("unused")
	private KeypadFragment(DigitInputListener listener){
		
		this.listener = listener;
		
	}
	/**
	 * Public no-argument constructor, which the framework needs to re-create the fragment after a
	 * configuration change or process restart.
	 */
	public KeypadFragment(){}
	/**
	 * Index 0 to 9 are digits, 10 is '*' and 11 is '#'; other indices play nothing. A new
	 * ToneGenerator is made on every call and released after its tone, and any failure is
	 * swallowed.
	 */
	private static void playTone(int toneIndex) {
		try {
			// Volume 80 on the 0-100 ToneGenerator scale, played on the DTMF audio stream.
			ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_DTMF,
					80);
			// An index outside 0-11 starts no tone, but the sleep, stop and release below still
			// run.
			switch (toneIndex) {
			
			case 0:toneG.startTone(ToneGenerator.TONE_DTMF_0);
			break;
			
			case 1:toneG.startTone(ToneGenerator.TONE_DTMF_1);
			break;
			
			case 2:toneG.startTone(ToneGenerator.TONE_DTMF_2);
			break;
			
			case 3:toneG.startTone(ToneGenerator.TONE_DTMF_3);
			break;

			case 4:toneG.startTone(ToneGenerator.TONE_DTMF_4);
			break;

			case 5:toneG.startTone(ToneGenerator.TONE_DTMF_5);
			break;

			case 6:toneG.startTone(ToneGenerator.TONE_DTMF_6);
			break;

			case 7:toneG.startTone(ToneGenerator.TONE_DTMF_7);
			break;

			case 8:toneG.startTone(ToneGenerator.TONE_DTMF_8);
			break;

			case 9:toneG.startTone(ToneGenerator.TONE_DTMF_9);
			break;

			case 10:toneG.startTone(ToneGenerator.TONE_DTMF_S);  //'*'
			break;
			
			case 11:toneG.startTone(ToneGenerator.TONE_DTMF_P);  //'#'
			break;
			}
			
			try{
				// The tone sounds for about 50 ms, and the sleep blocks the calling thread, which
				// is the UI thread when reached from onClick.
				Thread.sleep(50);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
			toneG.stopTone();
			// Release frees the native generator, so it comes after stopTone and this instance is
			// not used again.
			toneG.release();
		}catch(Exception e){}
		
		}
	private void setListener(DigitInputListener listener) {
		this.listener = listener;
	}
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		//This makes sure that the container activity has implemented the listener
		try {
			// The activity must implement DigitInputListener, and keys go to it directly rather
			// than to DialpadFragment.
			listener = (DigitInputListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public final void onClick(View v) {
		vibrator.vibrate(50);
		// Only the twelve Buttons wired in onCreateView are registered, so the cast holds; keys
		// are told apart by label, not by id.
		String butText = ((Button) v).getText().toString();
		if (toneEnabled){
		 try {
		        // Labels map to tone indices: "#" gives 11, "*" gives 10, and " 5 " trims and
		        // parses to 5. A label that does not parse plays tone 1, and one that parses
		        // outside 0-11, such as "12", plays nothing.
		        if (butText.equals ("#"))
		            playTone(11);
		        else if (butText.equals ("*"))
		            playTone(10);
		        else
		            playTone(Integer.parseInt (butText.trim ()));
		    } catch (NumberFormatException ex) {
		       playTone (0x01);
		    }}
		// The label is forwarded untrimmed whether or not a tone played.
		listener.appendDigit(butText);

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.numdialpad, container, false);
		
		vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

		String fontPath = AppConfig.fontPath;

		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
				fontPath);

		Button button1 = (Button) v.findViewById(R.id.button1);
		button1.setOnClickListener(this);

		Button button2 = (Button) v.findViewById(R.id.button2);
		button2.setOnClickListener(this);

		Button button3 = (Button) v.findViewById(R.id.button3);
		button3.setOnClickListener(this);

		Button button4 = (Button) v.findViewById(R.id.button4);
		button4.setOnClickListener(this);

		Button button5 = (Button) v.findViewById(R.id.button5);
		button5.setOnClickListener(this);

		Button button6 = (Button) v.findViewById(R.id.button6);
		button6.setOnClickListener(this);

		Button button7 = (Button) v.findViewById(R.id.button7);
		button7.setOnClickListener(this);

		Button button8 = (Button) v.findViewById(R.id.button8);
		button8.setOnClickListener(this);

		Button button9 = (Button) v.findViewById(R.id.button9);
		button9.setOnClickListener(this);

		Button button0 = (Button) v.findViewById(R.id.button0);
		button0.setOnClickListener(this);

		Button buttonstar = (Button) v.findViewById(R.id.buttonstar);
		buttonstar.setOnClickListener(this);

		Button buttonpound = (Button) v.findViewById(R.id.buttonpound);
		buttonpound.setOnClickListener(this);

		button1.setTypeface(font);
		button0.setTypeface(font);
		button2.setTypeface(font);
		button3.setTypeface(font);
		button4.setTypeface(font);
		button5.setTypeface(font);
		button6.setTypeface(font);
		button7.setTypeface(font);
		button8.setTypeface(font);
		button9.setTypeface(font);
		buttonpound.setTypeface(font);
		buttonstar.setTypeface(font);
		
		return v;
	}
	@Override
	public final void onResume() {
		super.onResume();
		// Re-read on every resume so a change made in settings applies on return; the default
		// false keeps tones off.
		settings = getActivity().getSharedPreferences("orange_settings", Context.MODE_PRIVATE);
		// To see whether to enable tone or disable it
		toneEnabled  = settings.getBoolean("tone",false);
	}
}
