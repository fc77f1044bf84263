/*
 * Panel that DialpadFragment places in its call container, holding the call, contact and settings
 * buttons. onCreateView inflates its layout and gives each button a listener that holds this
 * fragment, and the call button also gets the font from the configured asset path. onAttach keeps
 * the host activity as fragmentListener2, which CallClickListener uses to forward the call
 * request, so the activity must implement OnFragmentClickListener.
 */
package com.bratetra.ui.dialpad;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;

import com.bratetra.config.AppConfig;
import com.bratetra.model.OnFragmentClickListener;
import com.bonuscalls.orangeplus.R;

public final class CallButtonFragment extends DialpadFragment implements
		Animation.AnimationListener {

	/** Interface declaration for OnFragmentClickListener **/
	OnFragmentClickListener fragmentListener2;

	private static void releaseCallResources() {
		
	}

	public static void resetCallState() {
		
	}

	private static void prepareCallLayout() {
		
		
	}



	/**
	 * Overrides DialpadFragment.onCreateView without calling it, so the parent's child-fragment
	 * setup and options-menu request do not run for this panel.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.dialscreen_call_fragment, container,
				false);

		// create listeners & views for button click
		ImageButton contact = (ImageButton) v.findViewById(R.id.btn_contact);
		ImageButton settings = (ImageButton) v.findViewById(R.id.btn_settings);
		Button btnCall = (Button) v.findViewById(R.id.btn_call);
		settings.setOnClickListener(new SettingsClickListener(this));
		contact.setOnClickListener(new ContactClickListener(this));

		// Get the button view & set OnClickListener
		String fontPath = AppConfig.fontPath;
		Typeface font = Typeface
				.createFromAsset(getActivity().getAssets(), fontPath);
		btnCall.setTypeface(font);
		// Call taps reach the activity through fragmentListener2, which onAttach sets before the
		// view is created.
		btnCall.setOnClickListener(new CallClickListener(this));

		return v;
	}

	@Override
	public final void onAttach(Activity activity) {
		// DialpadFragment.onAttach runs first and stores the same activity in the inherited
		// fragmentListener.
		super.onAttach(activity);

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			fragmentListener2 = (OnFragmentClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement listeners!");
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}


}
