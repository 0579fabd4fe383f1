package com.solbetro.roprocam.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database. downloadfileinfo and onekeyfileinfo hold the records of files
 * downloaded from the camera (TableDownloadFileInfoUtil); fileType maps a local file name to the
 * device version it came from (TableFileTypeUtil).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "roprocam.db";
	private static final int DB_VERSION = 1;

	private static DatabaseHelper instance = null;

	private DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * TableFileTypeUtil calls this on every construction, so each table is created only if it is
	 * missing and existing rows are kept.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS downloadfileinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "sdcardname TEXT, sdcardtime TEXT, size TEXT, localname TEXT, filetype TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS onekeyfileinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "sdcardname TEXT, sdcardtime TEXT, size TEXT, localname TEXT, filetype TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS fileType (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "deviceVersion TEXT, localname TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
