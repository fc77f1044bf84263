/*
 * Shows the main_screen layout and sets up nothing else.
 */
package com.bratetra.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bonuscalls.orangeplus.R;

public class DialScreenActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
}
}
