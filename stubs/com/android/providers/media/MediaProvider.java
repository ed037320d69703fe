// Stand-in for the device's older media provider (authority "media"), which is part of the device
// and is not rebuilt here: it keeps the rows inserted into it, _data included, deletes the rows
// that a "column=?" selection matches, and answers each row's mime_type.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaProvider extends ContentProvider {
	/** The rows by content URI, in the order they were inserted. */
	public final Map<Uri, ContentValues> rows = new LinkedHashMap<Uri, ContentValues>();
	private long lastId;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri row = ContentUris.withAppendedId(uri, ++lastId);
		rows.put(row, new ContentValues(values));
		return row;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String column = selection.substring(0, selection.indexOf("=?"));
		int before = rows.size();
		rows.entrySet().removeIf(row -> row.getKey().toString().startsWith(uri + "/")
				&& selectionArgs[0].equals(row.getValue().getAsString(column)));
		return before - rows.size();
	}

	@Override
	public String getType(Uri uri) {
		ContentValues row = rows.get(uri);
		return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
