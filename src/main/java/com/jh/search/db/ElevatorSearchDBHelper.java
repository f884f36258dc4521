/*
 * Keeps each user's search history in a local SQLite table, elevator_history_search, with one row
 * per keyword, user id and integer search type. A shared helper from getInstance opens the
 * database through getDb, which keeps the writable handle in a static field. An insert first
 * deletes any row with the same key, user and type, so a repeated keyword gets a new, larger
 * autoincrement id. selectHistorySearch sorts by id descending, so the most recently entered
 * keywords come first. Moving to a new schema version drops the table and recreates it, which
 * discards all stored history.
 */
package com.jh.search.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;
import com.jh.search.dto.HistorySearchKeyDTO;
import com.jh.searchinterface.contants.SearchEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 楼层搜索本地缓存管理类
 *
 */
public class ElevatorSearchDBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "elevator_search.db";
	/**
	 * Static, so once getDb has opened a writable handle, that same handle is returned to every
	 * later caller.
	 */
	private static SQLiteDatabase db;
	private static ElevatorSearchDBHelper mInstance;
	private String sqlString;
	private Context context;

	public SQLiteDatabase getDb() {
		if (db == null) {
			// If the writable open throws, a read-only handle is returned for this call only and
			// is not kept.
			try {
				db = this.getWritableDatabase();
			} catch (Exception e) {
				return this.getReadableDatabase();
			}
		}
		return db;
	}

	/**
	 * Returns one shared helper built on the application context from AppSystem; it is created on
	 * the first call.
	 */
	public static ElevatorSearchDBHelper getInstance(){
		if(mInstance == null){
			mInstance = new ElevatorSearchDBHelper(AppSystem.getInstance().getContext());
		}
		return mInstance;
	}

	public ElevatorSearchDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	public ElevatorSearchDBHelper(Context context) {
		// Schema version 2; raising this number makes SQLite run onUpgrade, which wipes the stored
		// history.
		super(context, DB_NAME, null, 2);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		sqlString = "CREATE TABLE IF NOT EXISTS elevator_history_search"
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "key TEXT,"
				+ "userid VAECHER,"
				+ "searchtype INTEGER)";
		db.execSQL(sqlString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS elevator_history_search");
		onCreate(db);
	}

	/**
	 * The delete and the insert run in one transaction. If the insert returns -1 or throws, the
	 * transaction is never marked successful, so endTransaction rolls back the delete too and the
	 * old row stays. Example: user "u1" searches "abc" with type 3 and gets id 5; a later search
	 * for the same thing deletes id 5 and inserts id 6, which sorts first.
	 */
	public synchronized void insertHistorySearch(HistorySearchKeyDTO item) {
		SQLiteDatabase db = getDb();
		try {
			db.beginTransaction();
			String whereClause = "key=? and userid=? and searchtype=?";
			String[] whereArgs = new String[] { item.getKey(), item.getUserId(), String.valueOf(item.getSearchType()) };
			// 先删除相同的记录，再插入，使其成为最新一条
			db.delete("elevator_history_search", whereClause, whereArgs);
			if (db.insert("elevator_history_search", null, buildHistorySearchKeyValues(item)) != -1) {
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * The limit is appended to the ORDER BY text, so limit 10 gives "id desc limit 0,10": at most
	 * the 10 newest rows. On any error the list is returned empty, never null.
	 */
	public List<HistorySearchKeyDTO> selectHistorySearch(String userId,int type, int limit) {
		SQLiteDatabase db = getDb();
		List<HistorySearchKeyDTO> data = new ArrayList<HistorySearchKeyDTO>();

		Cursor cursor = null;
		try {
			cursor = db.query("elevator_history_search", null, "userid=? and searchtype=?",
					new String[] { userId,String.valueOf(type) }, null, null, "id desc limit 0," + limit);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						data.add(buildHistorySearchKeyDTO(cursor));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
		}

		return data;
	}

	/**
	 * Takes the enum and stores its getValue() as the searchtype argument, matching what
	 * insertHistorySearch saves.
	 */
	public void deleteHistorySearch(String key,String userId, SearchEnum.SearchType type) {
		SQLiteDatabase db = getDb();

		try {
			db.delete("elevator_history_search", "key=? and userid=? and searchtype=?",
					new String[] { key, userId , String.valueOf(type.getValue())});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearHistorySearch(String userId, int type) {
		SQLiteDatabase db = getDb();

		try {
			db.delete("elevator_history_search", "userid=? and searchtype=?",
					new String[] { userId,String.valueOf(type) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves out the searchtype condition, so it removes this user's rows of every search type.
	 */
	public void clearAllHistorySearch(String userId) {
		SQLiteDatabase db = getDb();
		try {
			db.delete("elevator_history_search", "userid=?",
					new String[] { userId });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ContentValues buildHistorySearchKeyValues(HistorySearchKeyDTO item) {
		ContentValues values = new ContentValues();
		values.put("key", item.getKey());
		values.put("userid", item.getUserId());
		values.put("searchtype", item.getSearchType());
		return values;
	}

	/**
	 * Each column index is looked up by name for every row. The integer id from the table is
	 * copied into the DTO as well.
	 */
	private HistorySearchKeyDTO buildHistorySearchKeyDTO(Cursor cursor) {
		HistorySearchKeyDTO item = new HistorySearchKeyDTO();
		item.setId(cursor.getInt(cursor.getColumnIndex("id")));
		item.setKey(cursor.getString(cursor.getColumnIndex("key")));
		item.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
		item.setSearchType(cursor.getInt(cursor.getColumnIndex("searchtype")));
		return item;
	}

}
