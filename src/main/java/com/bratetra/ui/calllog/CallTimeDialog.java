/*
 * Lists every recorded time of one phone number in a dialog titled with the number and its call
 * count, and wires a call button to CallButtonClickListener. The number is copied from
 * CallLogFragment.selectedNumber when the dialog is constructed, so that field must be set first,
 * as showDetailDialog does. The times come from CallLogFragment's static database.
 */
package com.bratetra.ui.calllog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.bratetra.model.TimeObj;
import com.bonuscalls.orangeplus.R;

import java.util.ArrayList;

public final class CallTimeDialog extends SherlockDialogFragment {

	// number selected in CallLogFragment when this dialog was created
	String phoneNumber;

	public CallTimeDialog() {
		phoneNumber = CallLogFragment.selectedNumber;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, 0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ArrayList<TimeObj> items = CallLogFragment.logDatabase
				.getTimes(phoneNumber);
		
		// For three stored times, the title is the number followed by four spaces and "(3)".
		getDialog().setTitle(phoneNumber+"    (" + items.size() + ")");

		CallTimeDetailAdapter adapter = new CallTimeDetailAdapter(
				getActivity(), items);
		View view = inflater.inflate(R.layout.log_timedetail_list, container,
				false);
		final ListView listView = (ListView) view.findViewById(R.id.timelist);
		listView.setAdapter(adapter);
		final Button button = (Button) view.findViewById(R.id.btn_logcall);
		button.setOnClickListener(new CallButtonClickListener(this));

		return view;
	}
}
