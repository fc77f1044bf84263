/*
 * Stand-in for the device's contacts provider (Robolectric has none), written for these tests.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The contacts a test adds, one phone number each. A test registers it with
 * Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY).
 * Answers phone_lookup/<number> (same digits), data/phones (the caller's selection and sort run
 * on SQLite) and the thumbnail photo of contacts/<id> and contacts/lookup/<key>[/<id>]; there are
 * no display photos, so the platform's photo stream falls back to the thumbnail.
 */
public final class ContactsStandIn extends ContentProvider {
	private static final int LOOKUP = 1;
	private static final int PHONES = 2;
	private static final int PHOTO_BY_ID = 3;
	private static final int PHOTO_BY_LOOKUP_ID = 4;
	private static final int PHOTO_BY_LOOKUP = 5;

	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		String authority = ContactsContract.AUTHORITY;
		URI_MATCHER.addURI(authority, "phone_lookup/*", LOOKUP);
		URI_MATCHER.addURI(authority, "data/phones", PHONES);
		URI_MATCHER.addURI(authority, "contacts/#/photo", PHOTO_BY_ID);
		URI_MATCHER.addURI(authority, "contacts/lookup/*/#/photo", PHOTO_BY_LOOKUP_ID);
		URI_MATCHER.addURI(authority, "contacts/lookup/*/photo", PHOTO_BY_LOOKUP);
	}

	private static final class Contact {
		long id;
		String name;
		String number;
		byte[] photo;
	}

	private static final List<Contact> contacts = new ArrayList<Contact>();
	private static long nextId = 1;

	/** Adds a contact and returns its id; its lookup key is "key" + id. */
	public static synchronized long add(String name, String number, byte[] photoPngOrNull) {
		Contact c = new Contact();
		c.id = nextId++;
		c.name = name;
		c.number = number;
		c.photo = photoPngOrNull;
		contacts.add(c);
		return c.id;
	}

	public static synchronized void clear() {
		contacts.clear();
		nextId = 1;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		String where;
		List<String> args = new ArrayList<String>();
		String[] columns;
		List<String> segments = uri.getPathSegments();
		switch (URI_MATCHER.match(uri)) {
		case LOOKUP:
			where = "digits = ?";
			// Only digits exactly equal to the stored number's digits match; the platform's
			// provider compares numbers loosely, so some lookups it would answer find nothing
			// here.
			args.add(uri.getLastPathSegment().replaceAll("[^0-9]", ""));
			columns = new String[] { "_id", "lookup", "display_name", "number" };
			break;
		case PHONES:
			where = "1";
			// One phone row per contact here; on a device a contact may list several.
			columns = new String[] { "_id", "contact_id", "lookup", "display_name", "data1" };
			break;
		case PHOTO_BY_ID:
			where = "_id = ?";
			args.add(segments.get(1));
			columns = new String[] { "data15" };
			break;
		case PHOTO_BY_LOOKUP_ID:
		case PHOTO_BY_LOOKUP:
			where = "lookup = ?";
			args.add(segments.get(2));
			columns = new String[] { "data15" };
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (projection != null)
			columns = projection;
		if (selection != null && selection.length() > 0)
			where = "(" + where + ") AND (" + selection + ")";
		if (selectionArgs != null)
			args.addAll(Arrays.asList(selectionArgs));
		String sql = "SELECT " + String.join(", ", columns) + " FROM contacts WHERE " + where
				+ (sortOrder != null ? " ORDER BY " + sortOrder : "");
		return run(sql, args.toArray(new String[0]));
	}

	/** Runs the query on an in-memory table of the contacts and hands back a copy of the rows. */
	private static synchronized Cursor run(String sql, String[] args) {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		try {
			db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, lookup TEXT,"
					+ " display_name TEXT, data1 TEXT, number TEXT, digits TEXT, data15 BLOB)");
			for (Contact c : contacts) {
				ContentValues v = new ContentValues();
				v.put("_id", c.id);
				v.put("contact_id", c.id);
				v.put("lookup", "key" + c.id);
				v.put("display_name", c.name);
				v.put("data1", c.number);
				v.put("number", c.number);
				v.put("digits", c.number.replaceAll("[^0-9]", ""));
				v.put("data15", c.photo);
				db.insert("contacts", null, v);
			}
			Cursor rows = db.rawQuery(sql, args);
			try {
				MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
				while (rows.moveToNext()) {
					Object[] row = new Object[rows.getColumnCount()];
					for (int i = 0; i < row.length; i++) {
						switch (rows.getType(i)) {
						case Cursor.FIELD_TYPE_BLOB:
							row[i] = rows.getBlob(i);
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							row[i] = rows.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							row[i] = rows.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_STRING:
							row[i] = rows.getString(i);
							break;
						default:
							row[i] = null;
						}
					}
					copy.addRow(row);
				}
				return copy;
			} finally {
				rows.close();
			}
		} finally {
			db.close();
		}
	}

	/** There are no display photos: callers fall back to the thumbnail query. */
	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		throw new FileNotFoundException("No display photo: " + uri);
	}

	@Override
	public String getType(Uri uri) {
		// Null for every URI, whereas the platform's contacts provider reports a MIME type for the
		// URIs it serves.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Writing is refused, as in delete and update below; the platform's provider accepts all
		// three, and contacts here come only from add.
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
