/*
 * Keeps one SQLiteOpenHelper for the drug-licence notice database, plus one writable connection
 * shared by every caller. Callers first call getInstance, then getDb. The first getDb opens the
 * file, and when the file is new, Android calls onCreate, which creates the single notice table.
 * The connection is held in a static field and reused until it is closed, at which point the next
 * getDb opens it again.
 */
package com.jh.einfo.message.datebase;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One helper per process for ComEntityInformationDrugLicence.db, which keeps the drug-licence expiry notices pushed to each user.
 * The table is created the first time the file is opened.
 */
public class DrugLicenceDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ComEntityInformationDrugLicence.db";
    private static final int DB_VERSION = 1;

    /**
     * tableName is public and static so that other code can build queries against it. CREATE_TABLE
     * reads it once, when the class is initialised.
     */
    public static String tableName = "EntityInformationMsgDrugLicence";

    /**
     * IF NOT EXISTS makes the statement harmless if the table is already there. ID autoincrements,
     * and every other column is varchar text, including the two time and date columns.
     */
    private static final String CREATE_TABLE = "create table IF NOT EXISTS " + tableName
            + "(ID Integer PRIMARY KEY autoincrement, mesTime varchar(50), userId varchar(50), releaseId varchar(50), CompanyName varchar(100), EndProfileDate varchar(50))";

    /**
     * instance and db are static, so every caller in the process shares one helper and one
     * connection.
     */
    private static DrugLicenceDBHelper instance;
    private static SQLiteDatabase db;

    private DrugLicenceDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Creates the helper under the class lock only while instance is null, so concurrent first
     * calls still produce one helper. Later calls return it without locking.
     */
    public static DrugLicenceDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DrugLicenceDBHelper.class) {
                if (instance == null) {
                    // The application context is used when one is available, so the long-lived
                    // static helper does not hold on to an activity. Otherwise the given context
                    // is kept.
                    instance = new DrugLicenceDBHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The writable database, opened once and shared. */
    public synchronized SQLiteDatabase getDb() {
        // The connection is reopened when it is missing or was closed elsewhere. Because getDb is
        // synchronized on the single instance, two threads cannot open it at the same time.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A failed CREATE is only printed and not rethrown, so opening still succeeds and later
        // queries against the missing table will fail.
        try {
            database.execSQL(CREATE_TABLE);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
