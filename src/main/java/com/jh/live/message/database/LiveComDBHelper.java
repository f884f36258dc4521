/*
 * Owns the SQLite file named by DB_NAME and creates in it DeviceMessageTable, with an
 * autoincrement ID, userId and nine further text columns that DeviceMessageOperate writes and
 * reads by name. getInstance yields one helper per process, and getDb keeps the writable
 * connection in a static field shared by all callers. Raising DB_VERSION triggers onUpgrade, which
 * drops the table and recreates it empty.
 */
package com.jh.live.message.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LiveComDBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase myDataBase = null;
    /**
     * This file is distinct from ChenJianDBHelper's, so the table name shared by both helpers
     * refers to two independent tables.
     */
    private static String DB_NAME = "LiveComDBHelper.db";
    
    public static final String DEVICE_PUSH_TABLE = "DeviceMessageTable";
    /**
     * The declared varchar lengths are not enforced by SQLite, which stores these columns as TEXT
     * of any length. Column names must match the keys DeviceMessageOperate uses.
     */
    private static final String DeviceMessage = "create table IF NOT EXISTS "
            + DEVICE_PUSH_TABLE
            + "(" + "ID Integer PRIMARY KEY autoincrement, " 
            + "userId varchar(50), " 
            + "title varchar(500), "
            + "msgTime varchar(50), "
            + "productSecondType varchar(50), "
            + "content varchar(100), "
            + "phone varchar(30), "
            + "address varchar(300),"
            + "dateTime varchar(50),"
            + "code varchar(80),"
            + "url varchar(500))";

    
    private static int DB_VERSION = 1;
    private static SQLiteDatabase db = null;
    private static LiveComDBHelper instance = null;

    public static LiveComDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LiveComDBHelper.class) {
                if (instance == null) {
                    instance = new LiveComDBHelper(context);
                }
            }
        }
        return instance;
    }

    private LiveComDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    /**
     * The database is opened writable on first use, which creates the file and runs onCreate if
     * needed. Every later call reuses the cached object.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // IF NOT EXISTS makes a repeated create a no-op. Errors are printed and swallowed,
            // leaving no table, so later inserts fail with -1.
            db.execSQL(DeviceMessage);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (IllegalStateException iex) {
            iex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored messages are discarded on upgrade instead of migrated. The table is then rebuilt
        // with the current schema through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + DEVICE_PUSH_TABLE);
        onCreate(db);
    }

}
