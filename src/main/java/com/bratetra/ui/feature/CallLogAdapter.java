/*
 * Adapts a list of call-log entries to ListView rows, reusing row views through a
 * CallLogViewHolder stored as each view's tag. getView fills the title and detail, the part of the
 * date-time before its first space, and the duration in seconds shown as zero-padded minutes and
 * seconds built with addZeros. The list given to the constructor is also passed to ArrayAdapter,
 * so the adapter's count and getView read the same entries.
 */
package com.bratetra.ui.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;

import java.util.List;

public final class CallLogAdapter extends ArrayAdapter<CallLogEntry> {

	private List<CallLogEntry> entries = null;
	private Activity activity = null;

	public CallLogAdapter(Context context, List<CallLogEntry> entries) {
		super(context, R.layout.serverloglistitem2, entries);
		// The context is cast to Activity to reach its layout inflater, so constructing this
		// adapter with a non-Activity context throws ClassCastException.
		this.activity = (Activity) context;
		this.entries = entries;
	}

	// formats a duration in seconds as "MM : SS"
	private static String formatDuration(int seconds) {
		// Whole hours are dropped: 3725 seconds gives 3725 % 3600 = 125, then 125 / 60 = 2 minutes
		// and 3725 % 60 = 5 seconds, so "02 : 05".
		int min = seconds % 3600 / 60;
		int sec = seconds % 60;
		return addZeros(min) + " : " + addZeros(sec);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated and its four views are looked up only when there is no recycled view;
		// a recycled view already carries its holder in the tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.serverloglistitem2, null);
			CallLogViewHolder holder = new CallLogViewHolder();
			
			holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
			holder.detailView = (TextView) convertView.findViewById(R.id.textView4);
			holder.dateView = (TextView) convertView.findViewById(R.id.textView2);
			holder.durationView = (TextView) convertView.findViewById(R.id.textView3);
			
			
			convertView.setTag(holder);
		}

		CallLogViewHolder holder = (CallLogViewHolder) convertView.getTag();
		
		// Only NullPointerException is caught: a null dateTime makes split throw, and the views
		// not yet set keep the text from the row this view showed before.
		try {
			holder.titleView.setText(entries.get(position).title);

			holder.detailView.setText(entries.get(position).detail);

			// Only the text before the first space is shown, so "a b" shows "a"; a value with no
			// space is shown whole.
			String timestamps[] = entries.get(position).dateTime.split(" ");
			holder.dateView.setText(timestamps[0]);

			int callduration = Integer.parseInt(entries.get(position).duration);
			
			// Whole minutes, then the seconds left over: 3725 seconds shows as "62 : 05".
			int minutes = callduration / 60;
			int seconds = callduration % 60;
			holder.durationView.setText(addZeros(minutes) + " : " + addZeros(seconds));
		} catch (NullPointerException e) {

		}
		return convertView;
	}

	/**
	 * Pads to two digits: 0 gives "00", 7 gives "07", 42 gives "42", and 125 stays "125".
	 */
	private static String addZeros(int value) {

		String tempString;

		if (value == 0)
			tempString = "00";
		else if (value / 10 == 0)
			tempString = "0" + value;
		else
			tempString = String.valueOf(value);

		return tempString;

	}

}
