/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A SIP account as the accounts provider stores it. The field names are the provider's column
 * names; proxies are stored as one text joined with "|".
 */
public final class SipProfile {
	public static final Uri ACCOUNT_URI = Uri.parse("content://com.normetix.db/accounts");
	public static final Uri ACCOUNT_ID_URI_BASE = Uri.parse("content://com.normetix.db/accounts/");

	public long id = -1;
	public String display_name;
	public int transport;
	public String acc_id;
	public String reg_uri;
	public int publish_enabled;
	public String pidf_tuple_id;
	public String[] proxies;
	public String realm;
	public String username;
	public String data;

	public SipProfile() {
	}

	/**
	 * Reads the columns the cursor has at its current row; the others keep their defaults.
	 */
	public SipProfile(Cursor c) {
		int index = c.getColumnIndex("id");
		if (index >= 0) {
			id = c.getLong(index);
		}
		index = c.getColumnIndex("display_name");
		if (index >= 0) {
			display_name = c.getString(index);
		}
		index = c.getColumnIndex("transport");
		if (index >= 0) {
			transport = c.getInt(index);
		}
		index = c.getColumnIndex("acc_id");
		if (index >= 0) {
			acc_id = c.getString(index);
		}
		index = c.getColumnIndex("reg_uri");
		if (index >= 0) {
			reg_uri = c.getString(index);
		}
		index = c.getColumnIndex("publish_enabled");
		if (index >= 0) {
			publish_enabled = c.getInt(index);
		}
		index = c.getColumnIndex("pidf_tuple_id");
		if (index >= 0) {
			pidf_tuple_id = c.getString(index);
		}
		index = c.getColumnIndex("proxies");
		if (index >= 0 && !c.isNull(index)) {
			proxies = TextUtils.split(c.getString(index), "\\|");
		}
		index = c.getColumnIndex("realm");
		if (index >= 0) {
			realm = c.getString(index);
		}
		index = c.getColumnIndex("username");
		if (index >= 0) {
			username = c.getString(index);
		}
		index = c.getColumnIndex("data");
		if (index >= 0) {
			data = c.getString(index);
		}
	}

	/**
	 * The row to write for this profile. An id of -1 is left out, so an insert gets a new id.
	 */
	public ContentValues getDbContentValues() {
		ContentValues values = new ContentValues();
		if (id != -1) {
			values.put("id", id);
		}
		values.put("display_name", display_name);
		values.put("transport", transport);
		values.put("acc_id", acc_id);
		values.put("reg_uri", reg_uri);
		values.put("publish_enabled", publish_enabled);
		values.put("pidf_tuple_id", pidf_tuple_id);
		values.put("proxies", proxies == null ? null : TextUtils.join("|", proxies));
		values.put("realm", realm);
		values.put("username", username);
		values.put("data", data);
		return values;
	}
}
