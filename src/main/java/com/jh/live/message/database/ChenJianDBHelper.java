/*
 * Owns the SQLite file named by DB_NAME and creates in it one table, DeviceMessageTable, with an
 * autoincrement ID, a userId and five text columns used by CheJianMessageOperate. getInstance
 * hands out one helper per process, and getDb caches the writable connection in a static field so
 * every caller shares it. A version change drops and recreates the table, discarding stored rows.
 */
package com.jh.live.message.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChenJianDBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase myDataBase = null;
    /**
     * This is a separate file from LiveComDBHelper's, so the identically named table here holds
     * different rows with a different schema.
     */
    private static String DB_NAME = "ChenJianDBHelper.db";
    
    public static final String DEVICE_PUSH_TABLE = "DeviceMessageTable";
    /**
     * SQLite gives varchar columns TEXT affinity and does not enforce the declared lengths, so
     * longer strings are stored in full.
     */
    private static final String DeviceMessage = "create table IF NOT EXISTS "
            + DEVICE_PUSH_TABLE
            + "(" + "ID Integer PRIMARY KEY autoincrement, " 
            + "userId varchar(50), " 
            + "SendDate varchar(50), "
            + "StoreId varchar(50), "
            + "TargetName varchar(50), "
            + "TargetTemperature varchar(100), "
            + "AppendMessage varchar(500))";

    
    private static int DB_VERSION = 1;
    private static SQLiteDatabase db = null;
    private static ChenJianDBHelper instance = null;

    public static ChenJianDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ChenJianDBHelper.class) {
                if (instance == null) {
                    instance = new ChenJianDBHelper(context);
                }
            }
        }
        return instance;
    }

    private ChenJianDBHelper(Context context) {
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
     * The first call opens the database, which runs onCreate if the file is new. Later calls
     * return the same object.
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
            // IF NOT EXISTS makes re-running the statement harmless. Errors are only printed,
            // which leaves the file without the table, so later inserts return -1.
            db.execSQL(DeviceMessage);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } catch (IllegalStateException iex) {
            iex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade loses all stored messages. This runs only when DB_VERSION is raised above
        // the version the existing file was created with.
        db.execSQL("DROP TABLE IF EXISTS " + DEVICE_PUSH_TABLE);
        onCreate(db);
    }

}
