/*
 * Keeps the launcher's home-grid favorites in one SQLite table and serves it through the
 * ContentProvider calls. The query, update and delete calls pass their selection through where(),
 * so collection Uris and row Uris share one code path. Each write then notifies the collection Uri
 * so that observers re-read it. SQLiteOpenHelper opens the database lazily, on the first
 * get*Database call, so onCreate only builds the helper.
 */
package com.belnevia.shwgydx.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The launcher's settings provider: the favorites table behind PlatformSettings.Favorites.CONTENT_URI
 * (and .../favorites/<id>); every change is notified on that Uri.
 */
public class PlatformProvider extends ContentProvider {

	private static final String TABLE = PlatformSettings.Favorites.TABLE;

	private SQLiteOpenHelper mHelper;

	@Override
	public boolean onCreate() {
		// Version 1 of launcher.db. Its column names match the PlatformSettings.Favorites
		// constants, and the grid place is kept in itemIndex.
		mHelper = new SQLiteOpenHelper(getContext(), "launcher.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, appId INTEGER,"
						+ " iconUrl TEXT, url TEXT, unReadNum INTEGER, itemIndex INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** The selection narrowed to the row id when the Uri names one. */
	private static String where(Uri uri, String selection) {
		// The favorites Uri has one path segment and favorites/<id> has two. Example:
		// .../favorites/7 with selection appId=3 gives _id=7 AND (appId=3).
		if (uri.getPathSegments().size() < 2) return selection;
		String byId = "_id=" + ContentUris.parseId(uri);
		return selection == null ? byId : byId + " AND (" + selection + ")";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = mHelper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs,
				null, null, sortOrder);
		// Registers the cursor on this Uri so its observers can be told about changes notified on
		// it.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		return uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/favorite" : "vnd.android.cursor.item/favorite";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mHelper.getWritableDatabase().insert(TABLE, null, values);
		notifyChange();
		// The result is built on the collection Uri whatever Uri came in; SQLiteDatabase.insert
		// returns -1 on error, and that becomes the last segment.
		return ContentUris.withAppendedId(PlatformSettings.Favorites.CONTENT_URI, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = mHelper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
		notifyChange();
		return n;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int n = mHelper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
		notifyChange();
		return n;
	}

	private void notifyChange() {
		getContext().getContentResolver().notifyChange(PlatformSettings.Favorites.CONTENT_URI, null);
	}
}
