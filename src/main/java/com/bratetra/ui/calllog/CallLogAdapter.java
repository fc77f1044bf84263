/*
 * Fills each call-log row with a LogItem's name and number and the matching contact photo, reusing
 * row views through a CallLogViewHolder kept in the view's tag. The photo's placeholder follows
 * AppConfig.themeResId: the light one for the Sherlock light theme and the dark one for any other
 * theme.
 */
package com.bratetra.ui.calllog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.config.AppConfig;
import com.bratetra.model.CallerInfo;
import com.bratetra.model.LogItem;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

import java.util.List;

public final class CallLogAdapter extends ArrayAdapter<LogItem>{

	private List<LogItem> items = null;
	private Activity activity = null;
	ContactImageLoader contactHelper = null;

	public CallLogAdapter(Context context, List<LogItem> items) {
		super(context, R.layout.log_list_item, items);
		// The context must be an Activity, which getView uses for its layout inflater and
		// resources; any other context makes this cast throw.
		this.activity = (Activity) context;
		this.items = items;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {
		View log = convertView;
		CallLogViewHolder holder = null;
		if (log == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			log = inflater.inflate(R.layout.log_list_item, null);
			holder = new CallLogViewHolder();
			holder.name = (TextView) log.findViewById(R.id.logname);
			holder.photo = (ImageView) log.findViewById(R.id.contact_photo);
			holder.number = (TextView) log.findViewById(R.id.number);
			holder.position = position;
			log.setTag(holder);
		} else {
			holder = (CallLogViewHolder) log.getTag();
		}
		holder.name.setText(items.get(position).getName());
		holder.number.setText(items.get(position).getPhonenummber());
		// The contact image loader singleton is fetched on the first getView call and kept for
		// later rows.
		if (contactHelper == null)
			contactHelper = ContactImageLoader.getInstance();
		try {

			CallerInfo info = contactHelper.getCallerInfo(activity,
					items.get(position).getPhonenummber());
			Bitmap bitmap = null;
			// The theme chooses which placeholder drawable id goes to loadBitmap; if it still
			// returns null, the branch below sets that placeholder directly.
			if (AppConfig.themeResId == R.style.Theme_Sherlock_Light) {
				bitmap = contactHelper.loadBitmap(activity,
						info.contactContentUri, true,
						R.drawable.ic_contact_picture_holo_light);
			} else {
				bitmap = contactHelper.loadBitmap(activity,
						info.contactContentUri, true,
						R.drawable.ic_contact_picture_holo_dark);
			}
			if (bitmap != null) {
				holder.photo.setImageBitmap(bitmap);
			} else {
				if (AppConfig.themeResId == R.style.Theme_Sherlock_Light) {
					holder.photo.setImageDrawable(activity.getResources()
							.getDrawable(
									R.drawable.ic_contact_picture_holo_light));
				} else {
					holder.photo.setImageDrawable(activity.getResources()
							.getDrawable(
									R.drawable.ic_contact_picture_holo_dark));
				}
			}
		} catch (Exception e) {
			// the contact photo is optional; failures leave the row as it is
		}
		return log;
	}
}
