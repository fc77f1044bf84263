/*
 * Stand-in for the SIP stack the app is built on (no real network), written for this project.
 */
package com.normetix.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.normetix.api.SipProfile;

/**
 * The SIP accounts, in the SQLite table "accounts" with the columns of SipProfile plus
 * "priority". Answers content://com.normetix.db/accounts and .../accounts/<id>.
 */
public final class AccountsProvider extends ContentProvider {
	private static final String AUTHORITY = "com.normetix.db";
	private static final String TABLE = "accounts";
	private static final int ACCOUNTS = 1;
	private static final int ACCOUNT_ID = 2;

	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		URI_MATCHER.addURI(AUTHORITY, "accounts", ACCOUNTS);
		URI_MATCHER.addURI(AUTHORITY, "accounts/#", ACCOUNT_ID);
	}

	private SQLiteOpenHelper helper;

	private static final class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, "sip_accounts.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " ("
					+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "display_name TEXT, "
					+ "transport INTEGER, "
					+ "acc_id TEXT, "
					+ "reg_uri TEXT, "
					+ "publish_enabled INTEGER, "
					+ "pidf_tuple_id TEXT, "
					+ "proxies TEXT, "
					+ "realm TEXT, "
					+ "username TEXT, "
					+ "data TEXT, "
					+ "priority INTEGER DEFAULT 100)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE);
			onCreate(db);
		}
	}

	@Override
	public boolean onCreate() {
		helper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		switch (URI_MATCHER.match(uri)) {
		case ACCOUNTS:
			return "vnd.android.cursor.dir/vnd.normetix.account";
		case ACCOUNT_ID:
			return "vnd.android.cursor.item/vnd.normetix.account";
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return helper.getReadableDatabase().query(TABLE, projection, whereOf(uri, selection),
				argsOf(uri, selectionArgs), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (URI_MATCHER.match(uri) != ACCOUNTS) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		long rowId = helper.getWritableDatabase().insert(TABLE, null, values);
		if (rowId < 0) {
			return null;
		}
		return ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, rowId);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, whereOf(uri, selection),
				argsOf(uri, selectionArgs));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, whereOf(uri, selection),
				argsOf(uri, selectionArgs));
	}

	/**
	 * An id uri narrows the caller's selection to that row; the id goes in as the first parameter.
	 */
	private static String whereOf(Uri uri, String selection) {
		switch (URI_MATCHER.match(uri)) {
		case ACCOUNTS:
			return selection;
		case ACCOUNT_ID:
			return TextUtils.isEmpty(selection) ? "id = ?" : "id = ? AND (" + selection + ")";
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	private static String[] argsOf(Uri uri, String[] selectionArgs) {
		if (URI_MATCHER.match(uri) != ACCOUNT_ID) {
			return selectionArgs;
		}
		int count = selectionArgs == null ? 0 : selectionArgs.length;
		String[] args = new String[count + 1];
		args[0] = String.valueOf(ContentUris.parseId(uri));
		for (int i = 0; i < count; i++) {
			args[i + 1] = selectionArgs[i];
		}
		return args;
	}
}
