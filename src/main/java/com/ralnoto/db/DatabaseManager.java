/*
 * Keeps one SQLite table of devices keyed by integer ID, shared through static state across the
 * app. InitDataBase must run before any other method, since each of them uses the static db handle
 * it sets; FristImpl's constructor makes that call. Writes replace any row with the same ID. All
 * reads go through query, which returns the rows sorted by ID as new DeviceInfo objects.
 */
package com.ralnoto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnoto.sdk.custom.DeviceInfo;

import java.util.ArrayList;

/**
 * The saved devices as SDK DeviceInfo rows (ID, name, password, IP).
 */
public class DatabaseManager {

	/**
	 * Table name shared by the create statement and by every read, write and delete.
	 */
	private static final String TABLE = "serverinfo";
	private static SQLiteDatabase db;
	private static Context appContext;

	/** Opens the database once for the application. */
	public static synchronized void InitDataBase(Context context) {
		// A repeat call with the same application context keeps the open handle; a different
		// context opens a new one.
		if (appContext == context.getApplicationContext()) {
			return;
		}
		appContext = context.getApplicationContext();
		// Version 1 of "serverinfo.db"; onCreate runs only when the database does not exist yet.
		db = new SQLiteOpenHelper(appContext, "serverinfo.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase database) {
				database.execSQL("CREATE TABLE " + TABLE
						+ " (id INTEGER PRIMARY KEY, name TEXT, password TEXT, ip TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	/** Saves the device, over the row with its ID if there is one. */
	public static void AddServerInfo(DeviceInfo info) {
		ContentValues values = new ContentValues();
		values.put("id", info.getnDevID());
		values.put("name", info.getStrName());
		values.put("password", info.getStrPassword());
		values.put("ip", info.getStrIP());
		// CONFLICT_REPLACE lets the id primary key decide: a row with the same ID is deleted and
		// this one is inserted, so saving the same device twice leaves one row.
		db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The device with this ID, or null. */
	public static DeviceInfo GetServerInfoByID(int id) {
		// The ID is bound as text through the placeholder, and the primary key allows at most one
		// match.
		ArrayList<DeviceInfo> list = query("id=?", new String[] { id + "" });
		return list.isEmpty() ? null : list.get(0);
	}

	public static ArrayList<DeviceInfo> GetAllServerInfo() {
		return query(null, null);
	}

	public static void DeleteServerInfo(DeviceInfo info) {
		db.delete(TABLE, "id=?", new String[] { info.getnDevID() + "" });
	}

	private static ArrayList<DeviceInfo> query(String selection, String[] args) {
		ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
		// The column order here fixes indexes 0 to 3 read below; sorting by "id" keeps the list
		// order stable.
		Cursor cursor = db.query(TABLE, new String[] { "id", "name", "password", "ip" }, selection, args, null,
				null, "id");
		while (cursor.moveToNext()) {
			list.add(new DeviceInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
		}
		cursor.close();
		return list;
	}
}
