package com.bratetra.ui.calllog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.adapters.CallDetailsAdapter;
import com.bratetra.model.TimeObj;
import com.bonuscalls.orangeplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Dialog listing durations, dates and start times for one number, newest first.
 */
final class CallDetailsDialog extends DialogFragment {
	private final String contactNumber;
	private final Bitmap photo;
	private final String contactName;
	final CallLogItemClickListener clickListener;

	CallDetailsDialog(CallLogItemClickListener c, Bitmap p, String n, String m) {
		super();
		clickListener = c;
		photo = p;
		contactName = n;
		contactNumber = m;		
	}

	@SuppressWarnings("unused")
	private void recordDuration(String start, String stop) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss");
		try {
			Date starttime = simpleDateFormat.parse(start);
			Date stoptime = simpleDateFormat.parse(stop);
			long diff = stoptime.getTime() - starttime.getTime();

			// These writes go to the fragment's fields, so one dialog's work changes state the
			// fragment holds.
			clickListener.fragment.seconds = (diff / 1000) % 60;

			clickListener.fragment.minutes = (diff / (60 * 1000)) % 60;

			clickListener.fragment.hours = (diff / (60 * 60 * 1000)) % 24;

			clickListener.fragment.days = (diff / (24 * 60 * 60 * 1000));
			// Any leftover seconds round the minute count up, e.g. 2 min 5 s gives "3 min"; hours
			// and days are not part of the text.
			if (clickListener.fragment.seconds > 0) {
				clickListener.fragment.minutes = clickListener.fragment.minutes + 1;
				clickListener.fragment.durationText = clickListener.fragment.minutes
						+ " " + "min";
			} else {
				clickListener.fragment.durationText = clickListener.fragment.minutes
						+ " " + "min";
			}

			CallHistoryFragment.durations[clickListener.fragment.index] = clickListener.fragment.durationText;
			// Start text is "MM/dd/yyyy HH:mm:ss", so 0 to 11 is the date plus the space and 11 to
			// 16 is "HH:mm".
			CallHistoryFragment.dates[clickListener.fragment.index] = start
					.substring(0, 11);
			CallHistoryFragment.times[clickListener.fragment.index] = start
					.substring(11, 16);

			clickListener.fragment.index++;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.activity_logdetails);
		ImageView detailsPhoto = (ImageView) dialog
				.findViewById(R.id.imageView1photolog);
		detailsPhoto.setImageBitmap(photo);
		TextView detailsName = (TextView) dialog.findViewById(R.id.textViewname);
		detailsName.setText(contactName);

		ListView listView = (ListView) dialog.findViewById(R.id.listView111);

		ArrayList<TimeObj> items = (ArrayList<TimeObj>) clickListener.fragment.logDatabase
				.getTimes(contactNumber);
		// Arrays are sized to all entries; rows that fail to parse leave null slots at the end.
		CallHistoryFragment.durations = new String[items.size()];
		CallHistoryFragment.times = new String[items.size()];
		CallHistoryFragment.dates = new String[items.size()];
		// index counts only entries that parsed, so parsed rows stay packed at the front.
		clickListener.fragment.index = 0;
		for (int i = 0; i < items.size(); i++) {
			TimeObj time = items.get(i);
			String start = time.getStart();
			String stop = time.getStop();

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss");
			try {
				Date starttime = simpleDateFormat.parse(start);
				Date stoptime = simpleDateFormat.parse(stop);
				long diff = stoptime.getTime() - starttime.getTime();

				clickListener.fragment.seconds = (diff / 1000) % 60;

				clickListener.fragment.minutes = (diff / (60 * 1000)) % 60;

				clickListener.fragment.hours = (diff / (60 * 60 * 1000)) % 24;

				clickListener.fragment.days = (diff / (24 * 60 * 60 * 1000));
				if (clickListener.fragment.seconds > 0) {
					clickListener.fragment.minutes = clickListener.fragment.minutes + 1;
					clickListener.fragment.durationText = clickListener.fragment.minutes
							+ " " + "min";
				} else {
					clickListener.fragment.durationText = clickListener.fragment.minutes
							+ " " + "min";
				}

				CallHistoryFragment.durations[clickListener.fragment.index] = clickListener.fragment.durationText;
				CallHistoryFragment.dates[clickListener.fragment.index] = start
						.substring(0, 11);
				CallHistoryFragment.times[clickListener.fragment.index] = start
						.substring(11, 16);

				clickListener.fragment.index++;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		List<String> l = Arrays.asList(CallHistoryFragment.durations);
		List<String> m = Arrays.asList(CallHistoryFragment.times);
		List<String> n = Arrays.asList(CallHistoryFragment.dates);
		// Arrays.asList wraps the array, so reversing the list reverses the static array in place.
		Collections.reverse(l);
		Collections.reverse(m);
		Collections.reverse(n);
		// Arrays.asList(String[]).toArray() is expected to give a String[], which the casts depend
		// on.
		CallHistoryFragment.durations = (String[]) l.toArray();
		CallHistoryFragment.times = (String[]) m.toArray();
		CallHistoryFragment.dates = (String[]) n.toArray();
		CallDetailsAdapter adapter = new CallDetailsAdapter(getActivity(),
				CallHistoryFragment.durations, CallHistoryFragment.times,
				CallHistoryFragment.dates);
		listView.setAdapter(adapter);
		return dialog;
	}
}
