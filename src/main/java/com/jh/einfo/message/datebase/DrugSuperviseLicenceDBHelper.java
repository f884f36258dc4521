/*
 * Keeps one SQLiteOpenHelper for the supervised drug-licence notice database, and one static
 * writable connection that every caller shares. getInstance must come first. getDb then opens the
 * file, and on a new file Android runs onCreate to build the notice table, which stores the
 * company, address and certificate code of each pushed notice. The connection is reused until it
 * is closed, and then the next getDb opens it again.
 */
package com.jh.einfo.message.datebase;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One helper per process for ComEntityInformationDrugSuperviseLicence.db, which keeps the supervised drug-licence notices pushed to each user.
 * The table is created the first time the file is opened.
 */
public class DrugSuperviseLicenceDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ComEntityInformationDrugSuperviseLicence.db";
    private static final int DB_VERSION = 1;

    /**
     * tableName is public static so that query code outside this class can name the table. Its
     * value is copied into CREATE_TABLE when the class initialises.
     */
    public static String tableName = "EntityInformationMsgDrugSuperviseLicence";

    /**
     * All columns except the autoincrement ID are varchar text. Address allows up to 200
     * characters and CertifCode up to 100. IF NOT EXISTS keeps a second run from failing.
     */
    private static final String CREATE_TABLE = "create table IF NOT EXISTS " + tableName
            + "(ID Integer PRIMARY KEY autoincrement, mesTime varchar(50), userId varchar(50), releaseId varchar(50), CompanyName varchar(100), Address varchar(200), CertifCode varchar(100))";

    /**
     * Both statics are shared by the whole process, so all callers use the same helper and the
     * same connection.
     */
    private static DrugSuperviseLicenceDBHelper instance;
    private static SQLiteDatabase db;

    private DrugSuperviseLicenceDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * building a helper.
     */
    public static DrugSuperviseLicenceDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DrugSuperviseLicenceDBHelper.class) {
                if (instance == null) {
                    // Keeping the application context, when there is one, stops the static helper
                    // from holding a finished activity.
                    instance = new DrugSuperviseLicenceDBHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The writable database, opened once and shared. */
    public synchronized SQLiteDatabase getDb() {
        // A null or closed connection is replaced by a fresh getWritableDatabase call. The method
        // lock serialises that reopening.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The SQLException is printed and swallowed. The file still opens, but the table is
        // missing until it is created by some other means.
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
