/*
 * Keeps key/value rows, each with a start and an end date stored as text, in a local SQLite table
 * behind one shared helper. Callers get the helper from getInstance, and every data method goes
 * through getDb, which opens the database once and caches it in a static field. insertData
 * replaces a key's row, queryData reads its value back, delData removes it, and clearExamineDate
 * walks all rows and deletes those whose end date has passed.
 */
package com.jh.autoconfigcomponent.viewcontainer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.common.app.application.AppSystem;

public class TableDataDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "jh_table_data.db";
    public static final String TABLE_NAME = "data";
    public static final String ID = "id";
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String DATE = "date";
    public static final String ENDDATE = "endDate";

    private String sql;
    private static SQLiteDatabase db;
    private static TableDataDbHelper mInstance;
    private Context mContext;

    private TableDataDbHelper(Context context) {
        // Schema version 5; raising it runs onUpgrade, which drops the table, so all stored rows
        // are lost on any upgrade.
        super(context, DB_NAME, null, 5);
        mContext = context;
    }

    /**
     * Creates the single helper on first call, using the context returned by AppSystem, and
     * returns that same object on later calls.
     */
    public static TableDataDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TableDataDbHelper(AppSystem.getInstance().getContext());
        }
        return mInstance;
    }

    public SQLiteDatabase getDb() {
        // The handle is static and kept open, so every caller shares one connection; if opening
        // for writing throws, the readable handle is cached instead.
        if (db == null) {
            try {
                db = getWritableDatabase();
            } catch (Exception e) {
                db = getReadableDatabase();
            }
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column has no unique constraint, so there is one row per key only because
        // insertData deletes before it inserts.
        sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY + " TEXT, "
                + VALUE + " TEXT, "
                + DATE + " TEXT, "
                + ENDDATE + " TEXT)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public synchronized void insertData(String key, String value, String date, String endDate) {
        SQLiteDatabase db = getDb();
        try {
            // Delete and insert run in one transaction: if either throws, setTransactionSuccessful
            // is skipped and endTransaction rolls both back, so the previous row for the key stays
            // in place.
            db.beginTransaction();
            // 先根据key删除一遍
            db.delete(TABLE_NAME, KEY + "=?", new String[]{key});
            // 再进行插入操作
            db.insert(TABLE_NAME, null, buildTableDataValues(key, value, date, endDate));
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private ContentValues buildTableDataValues(String key, String value, String date, String endDate) {
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(VALUE, value);
        values.put(DATE, date);
        values.put(ENDDATE, endDate);
        return values;
    }

    /**
     * 根据key查询结果
     */
    public String queryData(String key) {
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        String date = null;
        try {
            // Returns the value column of the first matching row, or null when no row matches or
            // the query throws.
            cursor = db.query(TABLE_NAME, null, KEY + "=?", new String[]{key}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    date = cursor.getString(cursor.getColumnIndex(VALUE));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return date;
    }

    /**
     * 根据时间清除数据
     */
    public void clearExamineDate() {
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            // Each endDate is parsed with the shared date format from Constans and compared with
            // the current time in milliseconds; a row that expires exactly now is kept because the
            // test is strictly greater. A null or unparsable endDate throws, and because the catch
            // sits outside the loop the scan stops at that row and later rows are not checked.
            long nowDate = System.currentTimeMillis();
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex(KEY));
                    String endDate = cursor.getString(cursor.getColumnIndex(ENDDATE));
                    long endDatel = Constans.getDateFormat().parse(endDate).getTime();
                    if (nowDate > endDatel) {
                        delData(key);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 根据key删除数据
     */
    public void delData(String key) {
        SQLiteDatabase db = getDb();
        try {
            // Removes every row with this key, not just one.
            db.delete(TABLE_NAME, KEY + " =?", new String[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
