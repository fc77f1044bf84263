package com.bratetra.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratetra.model.LogItem;
import com.bratetra.model.TimeObj;

import java.util.ArrayList;

/**
 * Local call log in SQLite: one row per call. The lists group the rows by number; a number's
 * place in them comes from its newest call, so the most recently called number is first.
 */
public class CallLogDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "calllog.db";
	/**
	 * Raising this runs onUpgrade, which drops every stored call.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_CALLS = "calls";

	/** The newest row of each number, newest first. */
	private static final String LATEST_PER_NUMBER = "SELECT _id, person, name, phone_number FROM "
			+ TABLE_CALLS + " WHERE _id IN (SELECT MAX(_id) FROM " + TABLE_CALLS
			+ " GROUP BY phone_number) ORDER BY _id DESC";

	public CallLogDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT never reuses an _id, even after deletes, so MAX(_id) is always a number's
		// newest call and ordering by _id follows call order.
		db.execSQL("CREATE TABLE " + TABLE_CALLS
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, person TEXT, name TEXT,"
				+ " phone_number TEXT, start TEXT, stop TEXT, status TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every call is lost; nothing is carried from the old table to the new one.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALLS);
		onCreate(db);
	}

	/**
	 * Writes one call; the name is stored as the person too.
	 */
	public void addLog(LogItem item, TimeObj time) {
		ContentValues values = new ContentValues();
		values.put("person", item.getName());
		values.put("name", item.getName());
		values.put("phone_number", item.getPhonenummber());
		values.put("start", time.getStart());
		values.put("stop", time.getStop());
		values.put("status", time.getStatus());
		getWritableDatabase().insert(TABLE_CALLS, null, values);
	}

	/**
	 * One item per number, with the name of its newest call.
	 */
	public ArrayList<LogItem> getLogItems() {
		ArrayList<LogItem> items = new ArrayList<LogItem>();
		// An empty table gives an empty list, never null.
		Cursor cursor = getReadableDatabase().rawQuery(LATEST_PER_NUMBER, null);
		try {
			while (cursor.moveToNext()) {
				LogItem item = new LogItem();
				// getColumnIndexOrThrow throws if the query stops selecting this column.
				item.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
				item.setPhonenumber(cursor.getString(cursor
						.getColumnIndexOrThrow("phone_number")));
				items.add(item);
			}
		} finally {
			// Closed in finally so a failing read still releases the cursor.
			cursor.close();
		}
		return items;
	}

	/**
	 * The calls of one number, oldest first.
	 */
	public ArrayList<TimeObj> getTimes(String number) {
		ArrayList<TimeObj> times = new ArrayList<TimeObj>();
		// The number is bound as an argument, so any characters in it are matched literally.
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT start, stop, status FROM " + TABLE_CALLS
						+ " WHERE phone_number = ? ORDER BY _id ASC",
				new String[] { number });
		try {
			while (cursor.moveToNext()) {
				TimeObj time = new TimeObj();
				// Indexes 0 to 2 follow the SELECT's column order; change both together.
				time.setStart(cursor.getString(0));
				time.setStop(cursor.getString(1));
				time.setStatus(cursor.getString(2));
				times.add(time);
			}
		} finally {
			cursor.close();
		}
		return times;
	}

	/**
	 * Columns _id, person, name and phone_number, one row per number. The caller owns the cursor.
	 */
	public Cursor getCursor() {
		// Same query as getLogItems, so cursor rows and list items come in the same order.
		return getReadableDatabase().rawQuery(LATEST_PER_NUMBER, null);
	}

	/**
	 * Removes every call of the item's number.
	 */
	public void deleteLog(LogItem item) {
		// Matches the exact stored text; the same number written in another form is kept.
		getWritableDatabase().delete(TABLE_CALLS, "phone_number = ?",
				new String[] { item.getPhonenummber() });
	}
}
