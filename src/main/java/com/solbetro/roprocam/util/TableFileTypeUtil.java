/*
 * Keeps a table named fileType that maps a local file name to the device version it came from. The
 * constructor opens a writable database through the shared DatabaseHelper and calls the helper's
 * onCreate on it before any query. insert adds one pair, and query loads all pairs into a map.
 */
package com.solbetro.roprocam.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbetro.roprocam.vo.FileTypeVo;

import java.util.HashMap;

public class TableFileTypeUtil {
    Context mContext;
    DatabaseHelper mDbHelper = null;
    SQLiteDatabase mDb = null;
    String TABLE_NAME = "fileType";

    public TableFileTypeUtil(Context context){
        this.mContext = context;
        mDbHelper = DatabaseHelper.getInstance(context);
        mDb = mDbHelper.getWritableDatabase();
        // onCreate runs again each time an instance is built, not only when the database file is
        // first created.
        mDbHelper.onCreate(mDb);
    }

    /**
     * The map is keyed by localname, so when several rows share a local name the row the cursor
     * reads last decides the version.
     */
    public HashMap<String,String> query() {
        HashMap<String,String> map = new HashMap<String,String>();
        Cursor c = mDb.query(TABLE_NAME, null, null, null, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("_id"));
                String deviceVersion = c.getString(c.getColumnIndex("deviceVersion"));
                String localName = c.getString(c.getColumnIndex("localname"));
                FileTypeVo typeVo = new FileTypeVo();
                typeVo.setDeviceVersion(deviceVersion);
                typeVo.setLocalname(localName);
                LuLog.i("TableUtil",localName+":"+deviceVersion);
                map.put(localName,deviceVersion);
            }
            c.close();
        }
        return map;
    }

    public void insert(String deviceVersion, String localName) {
        ContentValues insertDate = new ContentValues();
        insertDate.put("deviceVersion", deviceVersion);
        insertDate.put("localname", localName);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and the value is only
        // logged.
        long ret = mDb.insert(TABLE_NAME, null, insertDate);
        LuLog.d("TableFileTypeUtil","insert ret = "+ret);
    }
}
