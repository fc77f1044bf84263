package com.bratetra.util.contacts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;

import com.bratetra.model.CallerInfo;

import java.io.IOException;
import java.io.InputStream;

/**
 * Finds the contact behind a phone number and loads that contact's photo. One instance serves
 * the whole app.
 */
public final class ContactImageLoader {

	private static ContactImageLoader instance;

	/**
	 * synchronized so two threads asking at once cannot create two instances.
	 */
	public static synchronized ContactImageLoader getInstance() {
		if (instance == null) {
			instance = new ContactImageLoader();
		}
		return instance;
	}

	/**
	 * With no matching contact, or when the contacts cannot be read, the name is the number and
	 * the contact URI stays null.
	 */
	public CallerInfo getCallerInfo(Context context, String number) {
		CallerInfo info = new CallerInfo();
		// Set before the lookup so it stays when no contact matches or the query throws.
		info.name = number;
		Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(lookupUri,
					new String[] { PhoneLookup._ID, PhoneLookup.LOOKUP_KEY,
							PhoneLookup.DISPLAY_NAME }, null, null, null);
			// Only the first row is used when several contacts share the number.
			if (cursor != null && cursor.moveToFirst()) {
				long contactId = cursor.getLong(0);
				String lookupKey = cursor.getString(1);
				info.name = cursor.getString(2);
				// A lookup URI keeps finding the contact even if its row id changes, for example
				// after a sync.
				info.contactContentUri = Contacts.getLookupUri(contactId, lookupKey);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return info;
	}

	/**
	 * The contact's photo (the large one first when highRes is set), or the placeholder drawable
	 * when there is no contact or it has no photo.
	 */
	public Bitmap loadBitmap(Context context, Uri contactUri, boolean highRes,
			int placeholderRes) {
		Bitmap bitmap = null;
		if (contactUri != null) {
			InputStream input = Contacts.openContactPhotoInputStream(
					context.getContentResolver(), contactUri, highRes);
			if (input != null) {
				// decodeStream returns null for data it cannot decode; the placeholder then
				// applies.
				bitmap = BitmapFactory.decodeStream(input);
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					placeholderRes);
		}
		return bitmap;
	}
}
