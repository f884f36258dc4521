/*
 * A single SQLiteOpenHelper for the whole process, at version 1 of the notice database.
 * getInstance creates it once from the application context, getDb opens one writable connection
 * and keeps it, and onCreate defines the one CommunicateMsg table.
 */
package com.jh.intelligentcommunicate.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of received notices (table CommunicateMsg), one row a notice per signed-in
 * user.
 */
public class CommunicateDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "intelligent_communicate.db";
    private static final int VERSION = 1;

    private static CommunicateDBHelper instance;
    private SQLiteDatabase db;

    private CommunicateDBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    public static synchronized CommunicateDBHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context so that the singleton does not keep an Activity alive.
            // If that context is null, it falls back to the one passed in.
            instance = new CommunicateDBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The open database (opened once, then kept). */
    public synchronized SQLiteDatabase getDb() {
        // Reopens the database if the kept handle was closed. The method is synchronized, so two
        // threads cannot open it at the same time.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the autoincrement ID is text, including counts and times, so callers
        // store and compare them as strings.
        db.execSQL("create table if not exists CommunicateMsg ("
                + "ID integer primary key autoincrement, "
                + "mesTime text, releaseId text, senduserId text, userId text, tip text, title text, "
                + "nickName text, userImg text, subDate text, content text, attachList text, isBtn text, "
                + "totalCount text, btnState text, roleName text, addressInfo text, linkUrlInfo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, with every stored notice, before creating it again.
        db.execSQL("drop table if exists CommunicateMsg");
        onCreate(db);
    }
}
