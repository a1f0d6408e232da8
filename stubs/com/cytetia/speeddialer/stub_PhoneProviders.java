/*
 * Stand-in for the phone's call log, SMS and contacts providers, which belong to Android and which
 * Robolectric does not have. One ContentProvider backed by SQLite takes insert and query for the
 * URIs and columns that the app asks for: content://call_log/calls, content://sms/inbox,
 * content://com.android.contacts/data/phones, .../phone_lookup/<number> and
 * .../contacts/<id>/photo, and applies the caller's projection, selection, arguments and order.
 * Tests and the launcher register it with Register().
 */
package com.cytetia.speeddialer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class stub_PhoneProviders extends ContentProvider {
	
	private SQLiteOpenHelper m_Helper;
	
	public static void Register() {
		Robolectric.setupContentProvider(stub_PhoneProviders.class, "call_log");
		Robolectric.setupContentProvider(stub_PhoneProviders.class, "sms");
		Robolectric.setupContentProvider(stub_PhoneProviders.class, "com.android.contacts");
	}
	
	@Override
	public boolean onCreate() {
		//Every registered authority opens the same file, so they share one set of tables
		m_Helper = new SQLiteOpenHelper(getContext(), "stub_phone_providers", null, 1) {
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, type INTEGER, new INTEGER DEFAULT 1)");
				db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, read INTEGER DEFAULT 0, body TEXT)");
				db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, data1 TEXT)");
				db.execSQL("CREATE TABLE photos (_id INTEGER PRIMARY KEY, contact_id INTEGER, data15 BLOB)");
			}
			
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}
	
	//The table, or a sub-query, that a URI reads; its own arguments go into args
	private String getSource(Uri uri, List<String> args) {
		List<String> path = uri.getPathSegments();
		String authority = uri.getAuthority();
		if ("call_log".equals(authority))
			return "calls";
		if ("sms".equals(authority))
			return "sms";
		if (path.size() == 2 && path.get(0).equals("phone_lookup")) {
			args.add(path.get(1));
			return "(SELECT contact_id AS _id, display_name, data1 AS number FROM phones WHERE data1 = ?)";
		}
		if (path.size() == 3 && path.get(0).equals("contacts") && path.get(2).equals("photo")) {
			args.add(path.get(1));
			return "(SELECT * FROM photos WHERE contact_id = ?)";
		}
		if (path.size() == 2 && path.get(0).equals("data") && path.get(1).equals("phones"))
			return "phones";
		throw new IllegalArgumentException("Unknown URI " + uri);
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> args = new ArrayList<String>();
		String source = getSource(uri, args);
		if (selectionArgs != null)
			args.addAll(Arrays.asList(selectionArgs));
		return m_Helper.getReadableDatabase().query(source, projection, selection, args.toArray(new String[0]), null, null, sortOrder);
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		List<String> args = new ArrayList<String>();
		String source = getSource(uri, args);
		if (source.contains("photos")) {
			values.put("contact_id", args.get(0));
			source = "photos";
		}
		return ContentUris.withAppendedId(uri, m_Helper.getWritableDatabase().insert(source, null, values));
	}
	
	@Override
	public String getType(Uri uri) {
		return null;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
