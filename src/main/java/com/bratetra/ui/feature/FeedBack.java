/*
 * Feedback form screen. onCreate sets the layout, optionally sets a reseller background image read
 * from the cache directory, and attaches a text watcher to each of the name, phone, email and
 * message fields and a submit listener to the button, each given this activity. The String fields
 * name, phone, email and message start empty. When a result with request code 1 arrives, a
 * thank-you dialog is shown whose button is handled by FeedBackDialogListener. isValidEmail tests
 * a whole string against emailRegex.
 */
package com.bratetra.ui.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratetra.config.AppConfig;
import com.bratetra.model.ResellerProfile;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class FeedBack extends Activity{
	LinearLayout layout;
	ResellerProfile reseller;
	private EditText nameField;
	private EditText phoneField;
	private EditText emailField;
	EditText messageField;
	private static final String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"+
            "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	private Pattern pattern;
	private Matcher matcher;
	
	String name="";	
	String phone="";
	String email="";
	String message="";

    boolean isValidEmail(String email) {
		// The pattern is compiled again on each call, and the pattern and matcher fields are
		// overwritten; matches() requires the whole string to fit.
		pattern = Pattern.compile(emailRegex);

		matcher = pattern.matcher(email);
		return matcher.matches();
    }
	@Override
	protected void onActivityResult(int requestcode,int resultcode,Intent d)
	{
		super.onActivityResult(requestcode, resultcode, d);
		switch(requestcode)
		{
			// Only request code 1 is handled; any other code does nothing beyond the superclass
			// call.
			case 1:
				new AlertDialog.Builder(FeedBack.this)
				.setMessage("Thanks for your helpful suggestions on ways to improve our service.")
				.setPositiveButton(android.R.string.yes, new FeedBackDialogListener(FeedBack.this)).show();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_feed_back);
		
		// The image path is the cache directory's path with the image URL appended directly, so
		// the URL needs a leading separator to point inside that directory.
		if(AppConfig.useResellerBackground)
		{
			layout=(LinearLayout)findViewById(R.id.mainLayout);
			reseller=PreferenceStore.getResellerProfile(this);
			Drawable img = Drawable.createFromPath(getCacheDir()+reseller.getImage_url());
			layout.setBackground(img);
		}

        nameField = (EditText)findViewById(R.id.nameet);
        nameField.addTextChangedListener(new NameWatcher(FeedBack.this));
        
		phoneField = (EditText)findViewById(R.id.phoneet);
		phoneField.addTextChangedListener(new PhoneWatcher(FeedBack.this));
		
		emailField = (EditText)findViewById(R.id.emailet);
		emailField.addTextChangedListener(new EmailWatcher(FeedBack.this));
		
		messageField = (EditText)findViewById(R.id.messageet);
		messageField.addTextChangedListener(new MessageWatcher(FeedBack.this));
		
		Button button = (Button)findViewById(R.id.submitb);
		button.setOnClickListener(new FeedBackSubmitListener(FeedBack.this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added shows no menu entries.
		return true;
	}

}
