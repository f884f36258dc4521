/*
 * Opens the elevator message database through one shared SQLiteOpenHelper, which creates the table
 * on first use and migrates a version 1 table in onUpgrade. getDb opens the writable database once
 * and caches it in a static field, so every caller uses the same connection.
 */
package com.jh.einfo.message.datebase;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ElevatorDBHelper extends SQLiteOpenHelper{

	private static String DB_NAME = "ComEntityInformationElevator.db";
	/**
	 * Raising this runs onUpgrade on existing databases. A new column must be added both to the
	 * create statement and as an upgrade step.
	 */
	private static final int DB_VERSION = 2;

	private static ElevatorDBHelper instance;

	public  static String tableName = "EntityInformationMsgElevator";

	
	/**
	 * IF NOT EXISTS lets the statement run against a file that already has the table. btnState
	 * starts at 0 for new rows.
	 */
	private static final String  SystemMessage = "create table IF NOT EXISTS "
		+ tableName + "(ID Integer PRIMARY KEY autoincrement, mesTime varchar(50), userId varchar(50), code varchar(50), title varchar(50), content varchar(50), subType varchar(50),taskId varchar(50),subDate varchar(50), releaseId varchar(50), btnState Integer default 0)" ;

	private static String DB_PATH;

	private static SQLiteDatabase db;

	private SQLiteDatabase myDataBase = null;

	private ElevatorDBHelper(Context context) {

		super(context, DB_NAME, null, DB_VERSION);

	}

	public static ElevatorDBHelper getInstance(Context context) {

		if (instance == null) {
			synchronized (ElevatorDBHelper.class) {
				if (instance == null) {
					instance = new ElevatorDBHelper(context);
				}
			}
		}

		return instance;
	}

	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();
	}

	public SQLiteDatabase getDb() {

		if (db == null) {

			db = getWritableDatabase();
		}

		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// A failing create statement is printed, not rethrown, so opening still returns a
		// database.
		try {

			db.execSQL(SystemMessage);

		} catch (SQLException e) {

			e.printStackTrace();

		} catch (IllegalStateException e) {

			e.printStackTrace();
		}
	}

	/**
	 * A version 1 table gets the releaseId and btnState columns that ElevatorMesOperate updates;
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
