/*
 * Shows a dialog with one contact's photo and name above a list of that number's calls, each as a
 * duration, date and start time. It is opened from a CallHistoryFragment row through
 * CallLogItemClickListener and reads the calls from that fragment's logDatabase. onCreateDialog
 * works out each call's values into the fragment's scratch fields and CallHistoryFragment's static
 * durations, dates and times arrays, which then back a CallDetailsAdapter. After a system
 * re-creation, onCreate rebuilds the listener, name, number and photo from the saved target
 * fragment and arguments.
 */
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
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CallDetailsDialog extends DialogFragment {
	private String contactNumber;
	private Bitmap photo;
	private String contactName;
	CallLogItemClickListener clickListener;

	/** The system re-creates the dialog with this one; onCreate reads the row back. */
	public CallDetailsDialog() {
		super();
	}

	CallDetailsDialog(CallLogItemClickListener listener, Bitmap photo, String name, String number) {
		super();
		clickListener = listener;
		this.photo = photo;
		contactName = name;
		contactNumber = number;		
		// Kept for a re-created dialog: the list as target fragment, name and number as arguments.
		setTargetFragment(listener.fragment, 0);
		Bundle row = new Bundle();
		row.putString("name", name);
		row.putString("number", number);
		setArguments(row);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null listener marks a dialog re-created through the no-argument constructor; one built
		// with the four-argument constructor already has all four fields set and skips this block.
		if (clickListener == null) {
			// The fragment manager keeps the target fragment set in the constructor across
			// re-creation; it must be a CallHistoryFragment or this cast throws.
			clickListener = new CallLogItemClickListener((CallHistoryFragment) getTargetFragment());
			contactName = getArguments().getString("name");
			contactNumber = getArguments().getString("number");
			ContactImageLoader loader = ContactImageLoader.getInstance();
			// The bitmap is not saved in the arguments, so it is loaded again from the contact
			// found for the number, with the dark placeholder id passed in.
			photo = loader.loadBitmap(getActivity(), loader.getCallerInfo(getActivity(),
					contactNumber).contactContentUri, true, R.drawable.ic_contact_picture_holo_dark);
		}
	}

	@SuppressWarnings("unused")
	private void recordDuration(String start, String stop) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss");
		try {
			Date starttime = simpleDateFormat.parse(start);
			Date stoptime = simpleDateFormat.parse(stop);
			long diff = stoptime.getTime() - starttime.getTime();

			clickListener.fragment.seconds = (diff / 1000) % 60;

			clickListener.fragment.minutes = diff / (60 * 1000);

			clickListener.fragment.hours = (diff / (60 * 60 * 1000)) % 24;

			clickListener.fragment.days = (diff / (24 * 60 * 60 * 1000));
			// Any leftover seconds round the minute count up, e.g. 2 min 5 s gives "3 min" and
			// 1 h 2 min gives "62 min".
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

		ArrayList<TimeObj> items = clickListener.fragment.logDatabase
				.getTimes(contactNumber);
		// Arrays are sized to all entries; rows that fail to parse leave null slots at the end,
		// which the lists below leave out.
		CallHistoryFragment.durations = new String[items.size()];
		CallHistoryFragment.times = new String[items.size()];
		CallHistoryFragment.dates = new String[items.size()];
		// index is the write position into the three static arrays and advances only when a row
		// parses, so after the loop it equals the count of parsed rows.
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

				// Counts whole minutes of the call, not limited to the hour: for 180000 ms,
				// seconds is 0 and minutes is 3, so the text is "3 min" with no rounding up.
				clickListener.fragment.minutes = diff / (60 * 1000);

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
				// The date keeps the first 11 characters, which are the MM/dd/yyyy part plus the
				// space after it, and the time keeps characters 11 to 15, which are the HH:mm
				// part.
				CallHistoryFragment.dates[clickListener.fragment.index] = start
						.substring(0, 11);
				CallHistoryFragment.times[clickListener.fragment.index] = start
						.substring(11, 16);

				clickListener.fragment.index++;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		int parsed = clickListener.fragment.index;
		// Arrays.asList is backed by the array, so reversing these sublists reverses the first
		// parsed slots in place, putting the last parsed row from getTimes first.
		List<String> durationList = Arrays.asList(CallHistoryFragment.durations).subList(0, parsed);
		List<String> timeList = Arrays.asList(CallHistoryFragment.times).subList(0, parsed);
		List<String> dateList = Arrays.asList(CallHistoryFragment.dates).subList(0, parsed);
		Collections.reverse(durationList);
		Collections.reverse(timeList);
		Collections.reverse(dateList);
		// toArray copies each reversed sublist into a new array of length parsed, and these
		// replace the statics before being handed to the adapter.
		CallHistoryFragment.durations = durationList.toArray(new String[0]);
		CallHistoryFragment.times = timeList.toArray(new String[0]);
		CallHistoryFragment.dates = dateList.toArray(new String[0]);
		CallDetailsAdapter adapter = new CallDetailsAdapter(getActivity(),
				CallHistoryFragment.durations, CallHistoryFragment.times,
				CallHistoryFragment.dates);
		listView.setAdapter(adapter);
		return dialog;
	}
}
