/*
 * Lists the stored call log from CallLogDatabase through a cursor adapter and opens a
 * CallDetailsDialog when a row is clicked. A long press offers Delete and Details in a context
 * menu. The view owns its database and cursor from onCreateView until onDestroyView. The
 * package-private duration fields, index and static arrays are scratch state that
 * CallDetailsDialog writes while building its list.
 */
package com.bratetra.ui.calllog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.bratetra.adapters.CallLogCursorAdapter;
import com.bratetra.model.LogItem;
import com.bratetra.model.OnFragmentClickListener;
import com.bratetra.util.CallLogDatabase;
import com.bonuscalls.orangeplus.R;

import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public final class CallHistoryFragment extends SherlockFragment {
	long seconds;
	String durationText;
	long minutes;
	long hours;
	long days;
	static String[] durations, dates, times;
	int index;
	int baseId = 0;
	/**
	 * The ids are fixed from baseId when the fragment is built: delete is 1, details is 2 and call
	 * is 3. The literal cases in onContextItemSelected match these only while baseId is 0.
	 */
	final int callId = baseId + 3;
	final int detailsId = baseId + 2;
	final int deleteId = baseId + 1;
	CallLogDatabase logDatabase;
	DialogFragment dialog;
	CallLogCursorAdapter logAdapter;
	ArrayList<LogItem> logItems;
	String name;
	boolean checked = false;
	boolean busy = false;
	OnFragmentClickListener clickListener;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement OnFragmentClickListener; otherwise attaching fails
			// with a ClassCastException naming the activity.
			clickListener = (OnFragmentClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement listeners!");
		}
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1: // deleteId
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			int position = info.position;
			// logItems holds the list's rows in the cursor's order (both are read in onCreateView).
			String number = logItems.get(position).getPhonenummber();

			// The LogItem handed to deleteLog carries only the pressed row's phone number.
			LogItem logItem = new LogItem();
			Log.d("numberu", String.valueOf(position) + "number" + number);
			logItem.setPhonenumber(number);
			logDatabase.deleteLog(logItem);
			// Removing the same position keeps logItems aligned with the refreshed cursor, and
			// changeCursor closes the old cursor once the new one is in place.
			logItems.remove(position);
			logAdapter.changeCursor(logDatabase.getCursor());
			return true;
		case 2: // detailsId
			// Details only writes a log line here and reports the item as handled; the dialog
			// opens from a plain row click instead.
			Log.i("ContextMenu", "Item 1b was chosen");
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, deleteId, 0, "Delete");
		menu.add(0, detailsId, 0, "Details");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.logscreen_list_fragment,
				container, false);
		logDatabase = new CallLogDatabase(getActivity().getBaseContext());
		Cursor cursor = logDatabase.getCursor();
		logItems = logDatabase.getLogItems();
		ListView listView = (ListView) rootView.findViewById(R.id.log_list);
		listView.setFastScrollEnabled(true);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		logAdapter = new CallLogCursorAdapter(getActivity(), cursor);
		listView.setAdapter(logAdapter);
		listView.setOnItemClickListener(new CallLogItemClickListener(this));
		setHasOptionsMenu(true);
		registerForContextMenu(rootView.findViewById(R.id.log_list));
		return rootView;
	}

	/** The list's cursor and the database it reads are closed with the view. */
	@Override
	public final void onDestroyView() {
		// The adapter's cursor is closed first, while the database it came from is still open.
		logAdapter.changeCursor(null);
		logDatabase.close();
		super.onDestroyView();
	}
}
