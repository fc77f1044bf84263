package com.bratetra.util.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonuscalls.orangeplus.R;

import java.util.ArrayList;

/**
 * The device's phone contacts as a filterable list: each row is a {name, number} pair. The
 * filter matches the typed text anywhere in the name or the number; an empty text lists every
 * contact. Each row view carries its number as tag.
 */
public final class ContactAdapter extends BaseAdapter implements Filterable {

	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Only publishResults replaces this list, as a whole; it is never changed in place.
	 */
	private ArrayList<String[]> contacts = new ArrayList<String[]>();
	private Filter filter;

	public ContactAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift whenever a new filter result arrives.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Reuses the call log row layout; its logname view is hidden below.
			row = inflater.inflate(R.layout.log_list_item, parent, false);
		}
		String[] contact = contacts.get(position);
		((TextView) row.findViewById(R.id.name)).setText(contact[0]);
		((TextView) row.findViewById(R.id.number)).setText(contact[1]);
		row.findViewById(R.id.logname).setVisibility(View.GONE);
		((ImageView) row.findViewById(R.id.contact_photo))
				.setImageResource(R.drawable.ic_contact_picture_holo_dark);
		row.setTag(contact[1]);
		return row;
	}

	@Override
	public Filter getFilter() {
		// Created on first use and kept, so every query goes through the same filter.
		if (filter == null) {
			filter = new ContactFilter();
		}
		return filter;
	}

	/**
	 * Queries the contacts provider on the filter's worker thread.
	 */
	private final class ContactFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Null selection and arguments, for empty text, return every phone row.
			String selection = null;
			String[] selectionArgs = null;
			if (constraint != null && constraint.length() > 0) {
				// Passed as a bound argument, so quotes need no escaping, but % and _ in the text
				// still act as LIKE wildcards.
				String pattern = "%" + constraint + "%";
				selection = Phone.DISPLAY_NAME + " LIKE ? OR " + Phone.NUMBER
						+ " LIKE ?";
				selectionArgs = new String[] { pattern, pattern };
			}
			ArrayList<String[]> rows = new ArrayList<String[]>();
			// Each phone number is its own row, so a contact with two numbers appears twice.
			Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
					new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, selection,
					selectionArgs, Phone.DISPLAY_NAME + " ASC");
			// The provider may return null; the result is then an empty list.
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						rows.add(new String[] { cursor.getString(0), cursor.getString(1) });
					}
				} finally {
					cursor.close();
				}
			}
			FilterResults results = new FilterResults();
			results.values = rows;
			results.count = rows.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// A query that threw reaches here with no values; the list then keeps its rows.
			if (results.values != null) {
				contacts = (ArrayList<String[]>) results.values;
			}
			// Called even when values are null, so the list is told to redraw either way.
			notifyDataSetChanged();
		}

		/**
		 * A picked suggestion puts its number into the text field.
		 */
		@Override
		public CharSequence convertResultToString(Object resultValue) {
			// Index 1 is the number; the name at index 0 is shown but never put into the field.
			return ((String[]) resultValue)[1];
		}
	}
}
