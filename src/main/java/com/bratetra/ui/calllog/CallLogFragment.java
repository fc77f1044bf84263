package com.bratetra.ui.calllog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.bratetra.model.LogItem;
import com.bratetra.model.OnFragmentClickListener;
import com.bratetra.util.CallLogDatabase;
import com.bonuscalls.orangeplus.R;

import java.util.ArrayList;

/**
 * Call log list built from the database's LogItem list, with Call, Delete and Details context
 * actions.
 */
public class CallLogFragment extends SherlockFragment {	
	CallLogAdapter adapter;
	/**
	 * Ids 11 to 13 under menuGroupId 1 keep these items apart from CallHistoryFragment's menu,
	 * which uses group 0.
	 */
	final int deleteId = 11;
	final int detailsId = 12;
	final int callId = 13;
	ArrayList<LogItem> logItems;
	boolean checked = false;
	/**
	 * Static so CallTimeDialog can read the number and database without a fragment reference.
	 */
	static OnFragmentClickListener clickListener;
	// phone number whose details dialog is shown
	static String selectedNumber;

	static CallLogDatabase logDatabase;
	static CallTimeDialog detailDialog;
	String title;
	int menuGroupId = 1;

	/**
	 * show details dialog box to user. this allows user to see a list of all
	 * call times for a particular phone number. it also offers a call button.
	 * 
	 * @param message
	 *            the phone number whose details are to be shown
	 */
	final void showDetailDialog(String message) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// A previous dialog with the tag "accountdata" is removed in ft, but ft is never
		// committed.
		Fragment prev = getFragmentManager().findFragmentByTag("accountdata");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// Create and show the dialog.
		selectedNumber = message;
		detailDialog = new CallTimeDialog();
		FragmentManager fragManager = getFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();
		fragTransaction.add(detailDialog, "accountdata");
		// Committed with state loss allowed, so it still runs after the host has saved its state.
		fragTransaction.commitAllowingStateLoss();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			clickListener = (OnFragmentClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement listeners!");
		}
	}

	/** Lets go of the activity, which the static field would otherwise keep alive. */
	@Override
	public void onDetach() {
		super.onDetach();
		clickListener = null;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only items from this fragment's group are handled; others return false.
		if (item.getGroupId() == menuGroupId) {
			AdapterView.AdapterContextMenuInfo info;
			int index;
			String number;
			LogItem logItem;
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			index = info.position;
			number = logItems.get(index).getPhonenummber();
			switch (item.getItemId()) {
			case deleteId:
				logItem = new LogItem();
				logItem.setPhonenumber(number);
				logDatabase.deleteLog(logItem);
				// The item is removed from the list and the view refreshed only after the store
				// delete call returns.
				logItems.remove(index);
				adapter.notifyDataSetChanged();
				return true;
			case detailsId:
				showDetailDialog(number);
				return true;
			case callId:
				// Call requests go to the host activity with action code 4.
				clickListener.OnFragmentClick(4, number);
				return true;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {		
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(menuGroupId, callId, 0, "Call");
		menu.add(menuGroupId, deleteId, 0, "Delete");
		menu.add(menuGroupId, detailsId, 0, "Details");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.logscreen_list_fragment,
				container, false);

		logDatabase = new CallLogDatabase(getActivity().getBaseContext());

		// retrieve full list of log items from database
		logItems = logDatabase.getLogItems();
		// If getLogItems returns null, no adapter is built and the list shows nothing.
		if (logItems != null) {
			// create an adapter that will access our log array and display an
			// appropriate list for us
			adapter = new CallLogAdapter(getActivity(), logItems);
		} 
		ListView listView = (ListView) rootView.findViewById(R.id.log_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CallLogItemListener(this));
		registerForContextMenu(rootView.findViewById(R.id.log_list));
		return rootView;
	}

	/**
	 * Refills the list each time the page resumes (the in-call screen closing resumes Home and its
	 * pages), so calls made while Home is open are listed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		logItems.clear();
		logItems.addAll(logDatabase.getLogItems());
		adapter.notifyDataSetChanged();
	}
}
