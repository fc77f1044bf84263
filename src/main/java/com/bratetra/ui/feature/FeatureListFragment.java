package com.bratetra.ui.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.bratetra.model.FeatureModel;
import com.bratetra.model.OnFragmentClickListener;
import com.bratetra.ui.SettingsActivity;
import com.bonuscalls.orangeplus.R;

import java.util.ArrayList;

public class FeatureListFragment extends  SherlockListFragment
{
	OnFragmentClickListener listener;
	ArrayList<FeatureModel> features=new ArrayList<FeatureModel>();
	/**
	 * Not used to limit the list; five features are added.
	 */
	final int maxFeatures=10;
	boolean ready=false;
	
	private void addFeature(String title,String description,int image)
	{
		FeatureModel model=new FeatureModel();
		model.setTitle(title);
		model.setDecription(description);
		model.setImage(image);
		
		features.add(model);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState);
		// The host activity must implement OnFragmentClickListener or this cast throws
		// ClassCastException.
		listener=(OnFragmentClickListener)getActivity();
		listener.OnFragmentClick(6, null);
		
		// Cleared first so that when the activity is created again the same five items are not
		// added twice.
		features.clear();		
		addFeature("VOUCHER TOPUP", "", R.drawable.online);
		addFeature("FUND TRANSFER", "", R.drawable.fundtransfer);
		addFeature("CALL LOG", "", R.drawable.call_log);
		addFeature("FEEDBACK", "", R.drawable.feeed_back);
		addFeature("SETTINGS", "", R.drawable.setting_menu);

		FeatureAdapter featureAdapter=new FeatureAdapter(getActivity(), features);
		setListAdapter(featureAdapter);
		setHasOptionsMenu(true);
	}	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Clicks are routed by comparing the title text, so the titles here must match those
		// passed to addFeature exactly; "TEST" is never added, so that branch is not reached from
		// this list.
		if(features.get(position).getTitle().equals("VOUCHER TOPUP"))
		{
			Intent voucher=new Intent(getActivity(),VoucherTopup.class);
			startActivity(voucher);
		}
		else if(features.get(position).getTitle().equals("FUND TRANSFER"))
		{
			Intent transfer=new Intent(getActivity(),FundTransfer.class);
			startActivity(transfer);
		}
		else if(features.get(position).getTitle().equals("CALL LOG"))
		{
			Intent calllog=new Intent(getActivity(),ServerLogViewActivity.class);
			startActivity(calllog);
		}
		else if(features.get(position).getTitle().equals("TEST"))
		{
			
		}
		else if(features.get(position).getTitle().equals("FEEDBACK"))
		{
			Intent feed_back=new Intent(getActivity(),FeedBack.class);
			startActivity(feed_back);
		}
		else if(features.get(position).getTitle().equals("SETTINGS"))
		{
			Intent settings = new Intent(getActivity(), SettingsActivity.class);
			startActivity(settings);

		}
	}
}
