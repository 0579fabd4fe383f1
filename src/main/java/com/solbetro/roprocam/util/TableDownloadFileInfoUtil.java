/*
 * Stores and reads records of files downloaded from the SD card in two SQLite tables,
 * downloadfileinfo and onekeyfileinfo, through the shared DatabaseHelper. Each row holds the
 * card-side name and time, a size, the local file name and a filetype, and rows written here
 * always get filetype "1". The query methods scan a whole table and return either "name+time" keys
 * or full SDCardFileEntity objects. queryLocalName looks up a single row by name and time. The two
 * delete methods remove rows from downloadfileinfo only, so rows in onekeyfileinfo stay until
 * removed elsewhere.
 */
package com.solbetro.roprocam.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbetro.roprocam.vo.SDCardFileEntity;

import java.util.ArrayList;

public class TableDownloadFileInfoUtil {
    Context mContext;
    DatabaseHelper mDbHelper = null;
    SQLiteDatabase mDb = null;
    String TABLE_NAME = "downloadfileinfo";
    String ONEKEYTABLE_NAME = "onekeyfileinfo";

    public TableDownloadFileInfoUtil(Context context){
        mContext = context;
        // Every instance takes the helper from DatabaseHelper.getInstance and keeps one database
        // handle for all its reads and writes.
        mDbHelper = DatabaseHelper.getInstance(context);
        mDb = mDbHelper.getReadableDatabase();
    }

    /**
     * Returns one key per row, built by joining sdcardname and sdcardtime with no separator, so
     * name "A.MP4" and time "120000" give "A.MP4120000". A caller must build its probe the same
     * way for contains() to match. An empty table gives an empty list.
     */
    public ArrayList<String> query() {
        ArrayList<String> list = new ArrayList<String>();
        Cursor c = mDb.query(TABLE_NAME, null, null, null, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String sdcardname = c.getString(c.getColumnIndex("sdcardname"));
                String sdcardtime = c.getString(c.getColumnIndex("sdcardtime"));
                String size = c.getString(c.getColumnIndex("size"));
                String localname = c.getString(c.getColumnIndex("localname"));
                LuLog.v("info", "id:" + id + ",name:" + sdcardname + ",time: " + sdcardtime + ",size:" + size + ",localname:" + localname);
                list.add(sdcardname+sdcardtime);
            }
            c.close();
        }

        return list;
    }

    /**
     * Same as query(), but reads onekeyfileinfo, so it lists only files recorded through
     * insertOnKeyDownloadFile.
     */
    public ArrayList<String> queryOneKey() {
        ArrayList<String> list = new ArrayList<String>();
        Cursor c = mDb.query(ONEKEYTABLE_NAME, null, null, null, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String sdcardname = c.getString(c.getColumnIndex("sdcardname"));
                String sdcardtime = c.getString(c.getColumnIndex("sdcardtime"));
                String size = c.getString(c.getColumnIndex("size"));
                String localname = c.getString(c.getColumnIndex("localname"));
                LuLog.v("info", "id:" + id + ",name:" + sdcardname + ",time: " + sdcardtime + ",size:" + size + ",localname:" + localname);
                list.add(sdcardname+sdcardtime);
            }
            c.close();
        }

        return list;
    }

    /**
     * Both values are bound as arguments rather than put into the SQL text. With no matching row
     * the method returns "", and with several it returns the local name of the last row the cursor
     * visits.
     */
    public String queryLocalName(String sdcardname,String sdcardtime) {
        String selection = "sdcardname=? and sdcardtime=?";
        String [] args = new String[]{sdcardname,sdcardtime};
        String localname = "";
        Cursor c = mDb.query(TABLE_NAME, null, selection, args, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String sdcardname1 = c.getString(c.getColumnIndex("sdcardname"));
                String sdcardtime1 = c.getString(c.getColumnIndex("sdcardtime"));
                String size = c.getString(c.getColumnIndex("size"));
                localname = c.getString(c.getColumnIndex("localname"));
                LuLog.v("info", "id:" + id + ",name:" + sdcardname1 + ",time: " + sdcardtime1 + ",size:" + size + ",localname:" + localname);
            }
            c.close();
        }

        return localname;
    }

    /**
     * filetype is always "1", which is the value delete() filters on.
     */
    public void insert(String sdcardname, String sdcardtime, String size, String localname) {
        ContentValues cv = new ContentValues();
        cv.put("sdcardname", sdcardname);
        cv.put("sdcardtime", sdcardtime);
        cv.put("size", size);
        cv.put("localname", localname);
        cv.put("filetype", "1");
        mDb.insert(TABLE_NAME, null, cv);
    }

    /**
     * The same values go into both tables, so a file recorded here appears in query() and in
     * queryOneKey(). The two inserts are not in one transaction, so a failure between them can
     * leave a row in only the first table.
     */
    public void insertOnKeyDownloadFile(String sdcardname, String sdcardtime, String size, String localname) {
        ContentValues cv = new ContentValues();
        cv.put("sdcardname", sdcardname);
        cv.put("sdcardtime", sdcardtime);
        cv.put("size", size);
        cv.put("localname", localname);
        cv.put("filetype", "1");
        mDb.insert(TABLE_NAME, null, cv);
        mDb.insert(ONEKEYTABLE_NAME, null, cv);
    }

    /**
     * columnName is placed straight into the WHERE text, so it must be a real column name. Only
     * rows whose filetype is "1" are removed.
     */
    public void delete(String columnName, String value) {
        String whereClause = columnName + "=? AND filetype=?";
        mDb.delete(TABLE_NAME, whereClause, new String[]{value, "1"});
    }

    /**
     * Unlike query(), this keeps every column, filetype included, in one SDCardFileEntity per row,
     * in cursor order.
     */
    public ArrayList<SDCardFileEntity> queryDownloadFile() {
        ArrayList<SDCardFileEntity> list = new ArrayList<SDCardFileEntity>();
        Cursor c = mDb.query(TABLE_NAME, null, null, null, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String sdcardname = c.getString(c.getColumnIndex("sdcardname"));
                String sdcardtime = c.getString(c.getColumnIndex("sdcardtime"));
                String size = c.getString(c.getColumnIndex("size"));
                String localname = c.getString(c.getColumnIndex("localname"));
                String filetype = c.getString(c.getColumnIndex("filetype"));
                LuLog.v("info", "id:" + id + ",name:" + sdcardname + ",time: " + sdcardtime + ",size:" + size + ",localname:" + localname);
                SDCardFileEntity entity = new SDCardFileEntity();
                entity.setName(sdcardname);
                entity.setTime(sdcardtime);
                entity.setSize(size);
                entity.setLocalname(localname);
                entity.setType(filetype);
                list.add(entity);
            }
            c.close();
        }

        return list;
    }
    /**
     * Removes every downloadfileinfo row whose column equals value, whatever its filetype, unlike
     * delete().
     */
    public void deleteOne(String columnName, String value) {
        String whereClause = columnName + "=? ";
        mDb.delete(TABLE_NAME, whereClause, new String[]{value});
    }
}
