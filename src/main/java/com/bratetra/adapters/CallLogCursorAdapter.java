/*
 * Binds call-log cursor rows to log_list_item views, each showing a name, a number and a contact
 * photo looked up by that number. newView inflates an empty row, and bindView fills it each time
 * the list shows or recycles it. Section lookups for fast scrolling are delegated to an
 * AlphabetIndexer built over the cursor's "person" column.
 */
package com.bratetra.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bratetra.model.CallerInfo;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

public final class CallLogCursorAdapter extends CursorAdapter implements
    SectionIndexer {

	private LayoutInflater inflater;
	AlphabetIndexer nameIndexer;
	
	
	ContactImageLoader contactLoader=null;

	public CallLogCursorAdapter(Context context, Cursor c) {
		super(context, c);

		// Find the column index of the name column.
		int nameColumn = c.getColumnIndex("person");

		// Create the name indexer.
		nameIndexer = new AlphabetIndexer(c, nameColumn, "");

		// Points the indexer at the same cursor the adapter reads, so section positions match list
		// positions.
		nameIndexer.setCursor(c);

		inflater = LayoutInflater.from(context);
	}

	@Override
	public final void bindView(View v, Context context, Cursor c) {
		// here we will bind the data (we'll need it when we scroll down and more
		// items have to be rendered)
		String name = c.getString(c.getColumnIndexOrThrow("name"));
		String number = c.getString(c.getColumnIndexOrThrow("phone_number"));
		
		ImageView img = (ImageView) v.findViewById(R.id.contact_photo);
		
		// The loader singleton is fetched on the first bind and kept for every later bind.
		if(contactLoader==null)
			contactLoader=ContactImageLoader.getInstance();
		
		// Any failure in the caller lookup or the bitmap load is swallowed. A null result also
		// leaves the ImageView untouched, so a recycled row can keep the previous contact's photo.
		try {			
			CallerInfo info = contactLoader.getCallerInfo(context, number);
			
			Bitmap result=contactLoader.loadBitmap(context, info.contactContentUri, true, R.drawable.ic_contact_picture_holo_dark);
			if(result!=null)
				img.setImageBitmap(result);
		}
		catch (Exception e) {}
		
		TextView thename = (TextView) v.findViewById(R.id.name);
		thename.setText(name);

		TextView thenumber = (TextView) v.findViewById(R.id.number);
		thenumber.setText(number);
		
		// The row's tag holds the display name, so code that only has the view can read the name
		// back without the cursor.
		v.setTag(name);
	}

	@Override
	public final int getPositionForSection(int sectionIndex) {
		// These three methods forward to the indexer, which maps section index to cursor position
		// and back.
		return nameIndexer.getPositionForSection(sectionIndex);
	}

	@Override
	public final int getSectionForPosition(int position) {
		return nameIndexer.getSectionForPosition(position);
	}

	@Override
	public final Object[] getSections() {
		return nameIndexer.getSections();
	}

	// Called when a new view is needed.
	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.log_list_item,
		    parent, false);
	}

}
