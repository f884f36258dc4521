/*
 * Manages the local SQLite database that holds the systemMessage table, on top of
 * SQLiteOpenHelper. The constructors funnel into one that stores the app's databases directory in
 * the static DB_PATH, which later instances and createDataBase reuse. getDb lazily opens and
 * caches one connection, and close drops that cache so the next call reopens. onCreate builds the
 * table when the helper opens a database whose schema version is still 0.
 */
package com.jh.video.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;

import java.io.File;
import java.io.IOException;

public class MonitorDBHelper extends SQLiteOpenHelper {
    /* 指定版本号 */
    private static final int DB_VERSION = 1;
    /* 数据库路径 */
    private static String DB_PATH;
    /* 指定数据库名 */
    private static String DB_NAME = "MonitorVideo.db";
    /* 创建systemMessage表语句 */
    private static final String SystemMessage = "create table IF NOT EXISTS " +
            "systemMessage" +
            "(ID Integer PRIMARY KEY autoincrement, " +
            "userId varchar(50), " +
            "time Integer," +
            "lng varchar(50)," +
            "lat varchar(50)," +
            "address varchar(50)," +
            "businessName varchar(50)," +
            "httpUrl varchar(50)," +
            "type Integer," +
            "state Integer," +
            "businessId varchar(50)," +
            "localUrl varchar(50)" +
            ")";
    private SQLiteDatabase myDataBase = null;
    public MonitorDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
        if(context==null){
            DB_PATH = "/data/data/" + AppSystem.getInstance().getContext().getPackageName() + "/databases/";
        }else{
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
    }

    public MonitorDBHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public MonitorDBHelper(Context context, String name) {
        this(context, name, DB_VERSION);
    }

    public MonitorDBHelper(Context context) {
        // DB_PATH is read here before the delegated constructor assigns it, so the first instance
        // in a process passes the bare file name and later ones the absolute path.
        this(context, DB_PATH == null ? DB_NAME : DB_PATH + DB_NAME);
    }

    /**
     * 获取数据库，优先可写，失败时退回只读
     */
    public SQLiteDatabase getDb() {
        // The cached handle is reused until close() clears it; if opening for writing throws, a
        // read-only handle is cached instead.
        if (myDataBase == null) {
            try {
                myDataBase = getWritableDatabase();
            } catch (Exception e) {
                myDataBase =  getReadableDatabase();
            }
        }
        return myDataBase;
    }

    /**
     * 创建一个空数据库
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            File dir = new File(DB_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File dbf = new File(DB_PATH + DB_NAME);
            if (dbf.exists()) {
                // A file that exists but failed to open read-only is deleted and replaced, so its
                // contents are lost.
                dbf.delete();
            }
            // The new file has no tables and schema version 0, which is what leads
            // SQLiteOpenHelper to run onCreate when it opens that file.
            SQLiteDatabase.openOrCreateDatabase(dbf, null).close();
        }
    }

    /**
     * 检查数据库是否已经存在
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        String myPath = DB_PATH + DB_NAME;
        try {
            // Opening throws SQLiteException when the file is absent or unreadable as a database,
            // which leaves checkDB null and yields false.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB == null ? false : true;
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        // Clearing the field keeps getDb from handing back a closed connection later.
        myDataBase = null;
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // IF NOT EXISTS makes this a no-op on a file that already has the table; SQL errors
            // are only printed, so the helper still records the version.
            db.execSQL(SystemMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * With DB_VERSION fixed at 1 there is no schema change to apply, and existing rows are left
     * untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
