/*
 * Shows one list row per position from three parallel string arrays. Each row is inflated from
 * details_list, and its three text views are filled from the same index of titles, subtitles and
 * details.
 */
package com.bratetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;

public final class CallDetailsAdapter extends ArrayAdapter<String> {
	private final String[] titles;
	private final String[] subtitles;
	private final String[] details;
	private final Context appContext;

	public CallDetailsAdapter(Context context, String[] titles,
	    String[] subtitles, String[] details) {
		// Only titles goes to the superclass, so the row count is titles.length. subtitles and
		// details must be at least that long, or getView throws ArrayIndexOutOfBoundsException for
		// the extra positions.
		super(context, R.layout.details_list, titles);
		appContext = context;
		this.titles = titles;
		this.subtitles = subtitles;
		this.details = details;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		LayoutInflater inflater = (LayoutInflater) appContext
		    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.details_list, parent, false);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.textView333);
		TextView extratxt = (TextView) rowView.findViewById(R.id.textView222);
		TextView date = (TextView) rowView.findViewById(R.id.textView111);

		txtTitle.setText(titles[position]);
		extratxt.setText(subtitles[position]);
		date.setText(details[position]);

		return rowView;
	}
}
