/*
 * Lets the user choose the packet time and audio mode for calls from two spinners, restoring
 * earlier choices from the "orange_settings" preferences. The background uses the reseller's
 * cached image when AppConfig.useResellerBackground is set and the image URL is non-empty;
 * otherwise it uses a bundled drawable. Opening the screen copies a saved ptime into
 * AppConfig.defaultPtimeValue. Selection changes go to listener objects that are given this
 * activity.
 */
package com.bratetra.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.bratetra.config.AppConfig;
import com.bratetra.model.ResellerProfile;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

import java.util.ArrayList;
import java.util.List;

public class CommunicationSettings extends Activity {
	
	ResellerProfile resellerProfile;	
	SharedPreferences preferences;
	Context appContext;
	
	ArrayAdapter<Integer> ptimeAdapter;
	
	ArrayAdapter<String> modeAdapter;
	
	Spinner modeSpinner, ptimeSpinner;
	LinearLayout mainLayout;
	int callMode, ptimeValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communication_settings);
		appContext = getApplicationContext();
		
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

      resellerProfile = PreferenceStore.getResellerProfile(this);
      
      try{
      preferences = getSharedPreferences("orange_settings", Activity.MODE_PRIVATE);
      }catch(Exception e){}
      
    	//set the background of the main layout
    		try{
      			boolean backgroundsFlag = AppConfig.useResellerBackground;
      			// The non-short-circuit & evaluates both sides. Any exception, such as a null
      			// profile or a null URL, falls to the catch and the bundled background.
      			if(!(resellerProfile.getImage_url().equals("")) & backgroundsFlag){
      				// The cache directory and the URL string are joined with no separator, the
      				// same way AppConfig.saveImage writes cached images, so the URL value acts as
      				// the cached file name.
      				Drawable normalDrawable = Drawable.createFromPath (getCacheDir()+resellerProfile.getImage_url());
      				mainLayout.setBackgroundDrawable(normalDrawable);
      			}else{
      				Drawable normalDrawable = getResources().getDrawable(R.drawable.orangeifone);
      				mainLayout.setBackgroundDrawable(normalDrawable);
      			}			  	  	  
      			}catch(Exception e){
      				Drawable normalDrawable = getResources().getDrawable(R.drawable.orangeifone);
    				mainLayout.setBackgroundDrawable(normalDrawable);
      			}
      
      
      modeSpinner = (Spinner) findViewById(R.id.modeSpinner);
		ptimeSpinner = (Spinner) findViewById(R.id.ptimeSpinner);
		
		//set ptime options
		ptimeAdapter = new ArrayAdapter<Integer>(appContext,android.R.layout.simple_spinner_dropdown_item);
		// Spinner positions 0 to 3 hold 20, 30, 40 and 50. The saved ptimeId is a position, so for
		// example 2 selects 40.
		ptimeAdapter.add(20);
		ptimeAdapter.add(30);
		ptimeAdapter.add(40);
		ptimeAdapter.add(50);
		ptimeSpinner.setAdapter(ptimeAdapter);
		
		
		// Both keys are read only when "ptime" exists. A missing "ptimeId" defaults to position 0,
		// which is 20.
		if (preferences.contains("ptime")) {		  
		  ptimeValue = preferences.getInt("ptime", 20);
		  int ptimeId = preferences.getInt("ptimeId", 0);
		  // Pushing the value into the shared config here means other readers see it even if the
		  // user changes nothing.
		  AppConfig.defaultPtimeValue = String.valueOf(ptimeValue);
	     ptimeSpinner.setSelection(ptimeId);
		  }
		
		ptimeSpinner.setOnItemSelectedListener(new PtimeSelectionListener(this));
		
		modeAdapter = new ArrayAdapter<String>(appContext,android.R.layout.simple_dropdown_item_1line);
		modeAdapter.add("MODE_NORMAL");
		modeAdapter.add("MODE_IN_CALL");
		modeAdapter.add("MODE_CURRENT");
		modeAdapter.add("MODE_IN_COMMUNICATION");
		
		//This is the collection of mode id, though it is not used anywhere
		List<Integer> list = new ArrayList<Integer>();
		list.add(0);
		list.add(2);
		list.add(3);
		list.add(-1);
		
		modeSpinner.setAdapter(modeAdapter);
		// callMode is loaded into the field, but only the stored position callModeId drives the
		// spinner selection.
		if (preferences.contains("callMode")) {
		  callMode = preferences.getInt("callMode", 0);
		  int modeId = preferences.getInt("callModeId", 0);
		  modeSpinner.setSelection(modeId);
		}
		modeSpinner.setOnItemSelectedListener(new ModeSelectionListener(this));
	}
}
