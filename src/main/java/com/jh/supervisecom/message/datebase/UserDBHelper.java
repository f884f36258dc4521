/*
 * Opens one SQLite database through a single shared helper: getInstance builds it once, getDb
 * hands out one writable connection, and onCreate makes the single notice table. Both methods are
 * synchronized, so threads share one helper and one connection.
 */
package com.jh.supervisecom.message.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of the supervise pushes: one row a notice, kept per signed-in user.
 */
public class UserDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "supervise_user_msg.db";
    private static final int VERSION = 1;
    public static final String tableName = "SuperviseUserMsg";

    private static UserDBHelper instance;
    private SQLiteDatabase db;

    private UserDBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    public static synchronized UserDBHelper getInstance(Context context) {
        if (instance == null) {
            // Prefers the application context so the shared helper does not keep a shorter-lived
            // context alive.
            instance = new UserDBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The open database (opened once, then kept). */
    public synchronized SQLiteDatabase getDb() {
        // Reopens when the kept connection was closed elsewhere, instead of returning a closed
        // one.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + tableName + " ("
                + "ID integer primary key autoincrement, "
                + "mesTime text, userId text, fromWhere text, title text, content text, "
                + "complaintId text, releaseId text, subTime text, btnState integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table with all stored notices before making it again, so raising VERSION
        // erases every row.
        db.execSQL("drop table if exists " + tableName);
        onCreate(db);
    }
}
