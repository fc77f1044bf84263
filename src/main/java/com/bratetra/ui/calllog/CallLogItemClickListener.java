/*
 * Opens a CallDetailsDialog for a clicked call-log row. It passes the name, number and photo read
 * from that row's views, along with the CallHistoryFragment it holds, whose database and fragment
 * manager the dialog relies on.
 */
package com.bratetra.ui.calllog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;

final class CallLogItemClickListener implements AdapterView.OnItemClickListener {
	final CallHistoryFragment fragment;

	CallLogItemClickListener(CallHistoryFragment f) {
		fragment = f;
	}

	/** this represents a click on a list item */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String contactName = (String) ((TextView) view.findViewById(R.id.name))
				.getText();
		String contactNumber = (String) ((TextView) view.findViewById(R.id.number))
				.getText();
		Drawable drawable = ((ImageView) view.findViewById(R.id.contact_photo))
				.getDrawable();
		// The row's photo view must hold a BitmapDrawable and both text views must hold a String,
		// or these casts throw.
		Bitmap photo = ((BitmapDrawable) drawable).getBitmap();
		CallDetailsDialog dialog = new CallDetailsDialog(this, photo,
				contactName, contactNumber);
		dialog.show(fragment.getFragmentManager(), "fragmentDialog");
	}
}
