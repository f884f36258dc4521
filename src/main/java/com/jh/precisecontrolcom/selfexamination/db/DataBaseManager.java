/*
 * Holds one process-wide SQLiteOpenHelper for the self-inspection database and hands out its
 * writable database under a use count. Each openDatabase must be matched by exactly one
 * closeDatabase. The database is opened on the first open and closed when the count falls back to
 * zero, so concurrent users share one handle. The helper creates two tables of text columns, and
 * any version change drops and recreates both.
 */
package com.jh.precisecontrolcom.selfexamination.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;

/**
 * The local database of the self-inspection (tables OptionGuide and OptionCheck), shared by all
 * DAOs. openDatabase and closeDatabase are counted: the database is closed when the last user
 * closes it.
 */
public class DataBaseManager {
    public static final String DB_NAME = "precise_self_inspect.db";
    public static final int DB_VERSION = 1;
    private static DataBaseManager instance;
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private int openCounter;

    private DataBaseManager(Context context) {
        // The application context is kept when there is one, so the helper does not hold on to an
        // activity.
        helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized void initializeInstance(Context context) {
        // Only the first call with a non-null context builds the manager; later calls keep the
        // existing one.
        if (instance == null && context != null) {
            instance = new DataBaseManager(context);
        }
    }

    /** The shared manager; made from the app context when initializeInstance was not called yet. */
    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            Context context = AppSystem.getInstance().getContext();
            if (context == null) {
                throw new IllegalStateException("DataBaseManager is not initialized");
            }
            instance = new DataBaseManager(context);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // A new handle is fetched when nobody holds one or the held one was closed; otherwise
        // every caller gets the same open database.
        if (openCounter == 0 || database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        // Counted on every call, including reuse, so the handle closes only after the matching
        // number of closeDatabase calls.
        openCounter++;
        return database;
    }

    public synchronized void closeDatabase() {
        // Surplus closes cannot push the count below zero.
        if (openCounter > 0) {
            openCounter--;
        }
        if (openCounter == 0 && database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table if not exists " + OptionGuideDao.tableName
                    + "(Id TEXT, Text TEXT, AppId TEXT, Picture TEXT, InspectOptionId TEXT, localImgPath TEXT,"
                    + " netImgPath TEXT, originalPic TEXT, isChecked TEXT, uploadStatus TEXT, PicType TEXT,"
                    + " VideoId TEXT, VideoPath TEXT, fiveSetType TEXT)");
            db.execSQL("create table if not exists " + OptionCheckDao.tableName
                    + "(InspectOptionId TEXT, CheckOptionJson TEXT, IsPhotoFinish TEXT, PhotoType TEXT,"
                    + " UserId TEXT, StoreId TEXT, CreateTime INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("drop table if exists " + OptionGuideDao.tableName);
            db.execSQL("drop table if exists " + OptionCheckDao.tableName);
            onCreate(db);
        }
    }
}
