/*
 * Opens the SQLite file for pharmacy messages and owns its one table through a single shared
 * instance. PharmacyMesOperate reaches the data only through getDb, whose first call opens it
 * writable and lets SQLiteOpenHelper run onCreate on a new file or onUpgrade when the stored
 * version is below DB_VERSION.
 */
package com.jh.einfo.message.datebase;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PharmacyDBHelper extends SQLiteOpenHelper {

    private static String DB_PATH;
    private static String DB_NAME = "ComEntityInformationPharmacy.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files; version 2 is the
     * schema with releaseId and btnState.
     */
    private static final int DB_VERSION = 2;
    private static PharmacyDBHelper instance;
    private static SQLiteDatabase db;

    public static String tableName = "EntityInformationMsgPharmacy";

    private SQLiteDatabase myDataBase = null;
    /**
     * A fresh install gets the version-2 columns here, so onUpgrade only runs on older files;
     * btnState defaults to 0, the value updateMessageStatus matches when no id is given.
     */
    private static final String SystemMessage = "create table IF NOT EXISTS " + tableName + "(ID Integer PRIMARY KEY autoincrement, mesTime varchar(50), userId varchar(50), code varchar(50), title varchar(50), content varchar(50), subType varchar(50),taskId varchar(50),subDate varchar(50), releaseId varchar(50), btnState Integer default 0)";

    private PharmacyDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static PharmacyDBHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PharmacyDBHelper.class) {
                if (instance == null) {
                    instance = new PharmacyDBHelper(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void close() {

        if (myDataBase != null) {
            myDataBase.close();
        }

        super.close();
    }

    /**
     * The handle is kept in a static field, so every caller shares the connection opened by the
     * first call.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = this.getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Errors are printed, not rethrown, so opening still succeeds even if the table was
            // not created.
            db.execSQL(SystemMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A version 1 table gets the releaseId and btnState columns that PharmacyMesOperate updates;
     * its rows are kept.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("alter table " + tableName + " add column releaseId varchar(50)");
            db.execSQL("alter table " + tableName + " add column btnState Integer default 0");
        }
    }
}
