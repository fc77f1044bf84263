/*
 * Shows each TimeObj of one number as a row with a date, a start time and a duration, reusing row
 * views through a TimeDetailViewHolder. Both times are parsed with the MM/dd/yyyy HH:mm:ss
 * pattern. Connected calls show their started minutes and other statuses show "00". Any failure
 * while parsing or checking the status leaves the duration blank.
 */
package com.bratetra.ui.calllog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratetra.model.TimeObj;
import com.bonuscalls.orangeplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class CallTimeDetailAdapter extends ArrayAdapter<TimeObj>{

	private List<TimeObj> items = null;
	private Activity activity = null;

	public CallTimeDetailAdapter(Context context, List<TimeObj> items) {
		super(context, R.layout.log_timedetail_listitem, items);
		// The context must be an Activity, since its layout inflater builds the rows.
		this.activity = (Activity) context;
		this.items = items;
	}

	@Override
	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	public final View getView(int position, View convertView, ViewGroup parent) {
		View log = convertView;
		TimeDetailViewHolder holder = null;
		if (log == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			log = inflater.inflate(R.layout.log_timedetail_listitem, null);
			holder = new TimeDetailViewHolder();
			holder.start = (TextView) log.findViewById(R.id.start);
			holder.duration = (TextView) log.findViewById(R.id.duration);
			holder.date=(TextView) log.findViewById(R.id.date);
			log.setTag(holder);
		} else {
			holder = (TimeDetailViewHolder) log.getTag();
		}
		String start = items.get(position).getStart();
		Log.d("TIME", items.get(position).getStart() + " "
				+ items.get(position).getStop());
		// Start is split on whitespace; a value without a space makes startParts[1] throw outside
		// the try block.
		String[] startParts=start.split("\\s+");
		holder.date.setText(startParts[0]);
		// These raw date and time texts stay as they are only until parsing succeeds, when the
		// date is replaced below.
		holder.start.setText(startParts[1]);
		String stop = items.get(position).getStop();
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss");
			Date startTime = simpleDateFormat.parse(start);
			Date stopTime = simpleDateFormat.parse(stop);
			SimpleDateFormat dayFormat = new SimpleDateFormat("MMM dd");
			// The replacement date uses the MMM dd pattern, so its month name follows the device's
			// default locale.
			String datestring = dayFormat.format(startTime);
			holder.date.setText(datestring);
			long diff = (stopTime.getTime() - startTime.getTime());

			// started minutes between start and stop
			long startedMinutes = (Math.abs(stopTime.getTime() - startTime.getTime()) + 59999) / 60000;
			long seconds = (diff / 1000) % 60;
			long minutes = (diff / (60 * 1000)) % 60;

			// seconds is always below 60 here, so the upper bound never decides anything.
			if (seconds > 0 && seconds <= 60 && minutes == 0) {
				minutes = 1 + minutes;
			}
			String minuteText = String.valueOf(minutes + 1);
			Log.d("Comparison", minuteText + " " + items.get(position).getStatus());
			// Connected calls show the started minutes, e.g. 30 s gives 1, 90 s and 120 s give 2.
			if (items.get(position).getStatus().equals("connect")) {
				minuteText = String.valueOf(startedMinutes);
				holder.duration.setText(minuteText);
			} else {
				minuteText = "00";
				holder.duration.setText(minuteText);
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.duration.setText("");
		}
		return log;
	}
}
