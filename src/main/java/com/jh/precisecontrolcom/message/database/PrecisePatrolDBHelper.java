/*
 * Keeps one SQLite database file holding six message tables, reached through a single lazily built
 * helper and one cached writable connection. getInstance creates the helper under a class lock,
 * and getDb opens the writable database on first use and keeps it in a static field that the
 * operate classes reuse for every query. onCreate runs the six create-if-not-exists statements in
 * order, and onUpgrade drops all six tables and rebuilds them, so stored messages are lost
 * whenever the version changes. Callers pick a table through the public name constants, which must
 * match the names inside the create statements.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PrecisePatrolDBHelper extends SQLiteOpenHelper{
	
	private SQLiteDatabase myDataBase = null;
	/**
	 * Single helper for the process; set once by getInstance and never replaced.
	 */
	private static PrecisePatrolDBHelper instance; 
	
	/**
	 * File name handed to SQLiteOpenHelper; a different name would open a separate, empty
	 * database.
	 */
	private static String DB_NAME = "PrecisePatrolDBHelper.db";
	/**
	 * Once getDb has filled this field, later calls return it without asking the helper again.
	 */
	private static SQLiteDatabase db;
	/**
	 * Columns are all text; the autoincrement ID records insertion order and is the key the read
	 * queries sort on.
	 */
	private static final String SystemMessage = "create table IF NOT EXISTS precisePatrolMsg(ID Integer PRIMARY KEY autoincrement, "
			+ "userId varchar(50), "
			+ "title varchar(100), "
			+ "msgTime varchar(50), "
			+ "content varchar(500), "
			+ "nickName varchar(50),"
			+ "subType varchar(50),"
			+ "userImg varchar(50),"
			+ "storeId varchar(50),"
			+ "companyName varchar(50),"
			+ "taskId varchar(500),"
			+ "isSubTask varchar(50),"
			+ "subDate varchar(50),"
			+ "messageId varchar(50),"
			+ "flag varchar(50))";
	
	
	/**
	 * Same columns as precisePatrolMsg plus businessTime and productSecondType.
	 */
	private static final String IntelligenceDeviceMessage = "create table IF NOT EXISTS intelligenceDeviceTable(ID Integer PRIMARY KEY autoincrement, "
			+ "userId varchar(50), "
			+ "title varchar(100), "
			+ "msgTime varchar(50), "
			+ "businessTime varchar(50), "
			+ "productSecondType varchar(50), "
			+ "content varchar(500), "
			+ "nickName varchar(50),"
			+ "subType varchar(50),"
			+ "userImg varchar(50),"
			+ "storeId varchar(50),"
			+ "companyName varchar(50),"
			+ "taskId varchar(500),"
			+ "isSubTask varchar(50),"
			+ "subDate varchar(50),"
			+ "messageId varchar(50),"
			+ "flag varchar(50))";
	
	public final static String INTELLIGENCE_DEVICE_TABLE="intelligenceDeviceTable";
	
	//在线推送
	private static final String OnLinePushMessage = "create table IF NOT EXISTS OnlinePushTable(ID Integer PRIMARY KEY autoincrement, "
			+ "userId varchar(50), "
			+ "title varchar(100), "
			+ "msgTime varchar(50), "
			+ "businessTime varchar(50), "
			+ "productSecondType varchar(50), "
			+ "content varchar(500), "
			+ "nickName varchar(50),"
			+ "subType varchar(50),"
			+ "userImg varchar(50),"
			+ "storeId varchar(50),"
			+ "companyName varchar(50),"
			+ "taskId varchar(500),"
			+ "isSubTask varchar(50),"
			+ "subDate varchar(50),"
			+ "messageId varchar(50),"
			+ "flag varchar(50),"
			+ "url varchar(500))";

	/**
	 * OnlinePushTable repeats the intelligenceDeviceTable columns and adds url.
	 */
	public final static String ONLINE_PUSH_TABLE = "OnlinePushTable";
	
	//重点药品预警推送
	private static final String DoubtablePharmacyMessage = "create table IF NOT EXISTS DoubtablePharmacyTable(ID Integer PRIMARY KEY autoincrement, "
			+ "userId varchar(50), "
			+ "title varchar(500), "
			+ "msgTime varchar(50), "
			+ "productSecondType varchar(50), "
			+ "name varchar(100), "
			+ "phone varchar(30), "
			+ "address varchar(300),"
			+ "dateTime varchar(50),"
			+ "code varchar(80),"
			+ "url varchar(500))";

	/**
	 * This table stores contact fields (name, phone, address) instead of the task columns of the
	 * tables above.
	 */
	public final static String DOUBTABLE_PHARMACY_PUSH_TABLE = "DoubtablePharmacyTable";
	
	//消费者R任务引擎
	private static final String TaskEngineToGMessage = "create table IF NOT EXISTS TaskEngineTableToG(ID Integer PRIMARY KEY autoincrement, "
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

	/**
	 * Its columns (content, phone, address, dateTime, code, url) are the ones the task-engine
	 * parseMessage methods read by name.
	 */
	public final static String TASKENGINE_TOG_PUSH_TABLE = "TaskEngineTableToG";
	
	//商户端R任务引擎
	private static final String TaskEngineToBMessage = "create table IF NOT EXISTS TaskEngineTableToB(ID Integer PRIMARY KEY autoincrement, "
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

	/**
	 * Same schema as the ToG table; a separate table keeps the two operate classes from seeing
	 * each other's rows.
	 */
	public final static String TASKENGINE_TOB_PUSH_TABLE = "TaskEngineTableToB";
	

	
	/**
	 * Double-checked locking: only the context passed on the very first call is used, and later
	 * contexts are ignored.
	 */
	public static PrecisePatrolDBHelper getInstance(Context context) {
		if(instance==null){
			synchronized (PrecisePatrolDBHelper.class) {
				if(instance==null){
					instance = new PrecisePatrolDBHelper(context);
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
	
	/**
	 * The first call may create the file or upgrade it, which runs onCreate or onUpgrade before
	 * the connection is returned.
	 */
	public SQLiteDatabase getDb(){
		if(db==null){
			db = getWritableDatabase();
		}
		return db;
	}
	
	private PrecisePatrolDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	/**
	 * Raising this number makes existing databases go through onUpgrade, which drops every table
	 * listed there.
	 */
	private static final int DB_VERSION = 7;

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A failing statement jumps to the catch, so the create statements after it are skipped;
		// the trace is printed and nothing is rethrown.
		try{
			db.execSQL(SystemMessage);
			db.execSQL(IntelligenceDeviceMessage);
			db.execSQL(OnLinePushMessage);
			db.execSQL(DoubtablePharmacyMessage);
			db.execSQL(TaskEngineToGMessage);
			db.execSQL(TaskEngineToBMessage);
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}catch(IllegalStateException ise){
			ise.printStackTrace();
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int olds, int news) {
		// Old and new version numbers are ignored: moving from 6 to 7 and from 1 to 7 both drop
		// and rebuild all six tables.
		db.execSQL("DROP TABLE IF EXISTS precisePatrolMsg");
		db.execSQL("DROP TABLE IF EXISTS intelligenceDeviceTable");
		db.execSQL("DROP TABLE IF EXISTS OnlinePushTable");
		db.execSQL("DROP TABLE IF EXISTS DoubtablePharmacyTable");
		db.execSQL("DROP TABLE IF EXISTS TaskEngineTableToG");
		db.execSQL("DROP TABLE IF EXISTS TaskEngineTableToB");
		// Rebuilds the tables through the same statements a fresh install uses.
		onCreate(db);
	}

}
