/*
 * Stores and reads per-user message records in the DeviceMessageTable of the database opened by
 * ChenJianDBHelper. insertMessage parses a JSON string with Gson into a ChejianDTO and writes five
 * of its fields, plus the last logged-in user id, as one row. getMsgAllDTO and getMsgLastDto query
 * the rows carrying that same user id and turn each row back into a ChejianDTO through
 * parseMessage. deleteAll empties the table for every user. All methods get their connection from
 * the helper singleton's getDb, so they share one cached SQLiteDatabase.
 */
package com.jh.live.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.live.message.model.ChejianDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CheJianMessageOperate {

	private Context context;
	private static CheJianMessageOperate instance = null;
	private String tabName = ChenJianDBHelper.DEVICE_PUSH_TABLE;

	private CheJianMessageOperate(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked lazy creation keeps a single instance per process. Only the first caller's
	 * context is stored, and later calls return that instance whatever context they pass.
	 */
	public static CheJianMessageOperate getInstance(Context context) {
		if (instance == null) {
			synchronized (CheJianMessageOperate.class) {
				if (instance == null)
					instance = new CheJianMessageOperate(context);
			}
		}
		return instance;
	}
	
	public void insertMessage(String mesContent, String locTime, String productSecondType) {
		ChenJianDBHelper dbHelper = ChenJianDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			LogUtil.println("---insert---start");
			Gson gson = new Gson();
			// Malformed JSON throws here, and a null result makes the getters below throw. The
			// catch swallows either case, so no row is written and only a log line remains.
			ChejianDTO msg = gson.fromJson(mesContent,
					ChejianDTO.class);
			ContentValues contentValues = new ContentValues();
			// The row is tagged with the last logged-in user id, which is the key both read
			// methods filter on. Rows written while another user was last logged in are not
			// returned to the current one.
			contentValues.put("userId", ILoginService.getIntance()
					.getLastUserId());
			contentValues.put("SendDate", msg.getSendDate());
			contentValues.put("StoreId", msg.getStoreId());
			contentValues.put("TargetName", msg.getTargetName());
			contentValues.put("TargetTemperature", msg.getTargetTemperature());
			contentValues.put("AppendMessage", msg.getAppendMessage());
			// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so a
			// failed insert shows up only in this log line.
			long rowid = db.insert(tabName, null, contentValues);
			LogUtil.println("---insert---"+rowid);
			
		} catch (Exception e) {
			LogUtil.println("--Exception");
		}
	}
	
	public List<ChejianDTO> getMsgAllDTO() {
		List<ChejianDTO> datas = new ArrayList<ChejianDTO>();
		ChenJianDBHelper dbHelper = ChenJianDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		String sql = "select * from " + tabName + " where userId=?";
		Cursor cursor = db.rawQuery(sql,
				new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (cursor != null) {
				// Each matching row becomes one DTO. If parsing throws partway through, the DTOs
				// read so far are still returned.
				while (cursor.moveToNext()) {
					ChejianDTO dto = parseMessage(cursor);
					datas.add(dto);
					LogUtil.println("--11111");
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			// Closing in finally releases the cursor even when parsing threw.
			if (cursor != null)
				cursor.close();
		}
		return datas;
	}
	
	public ChejianDTO getMsgLastDto() {
		ChejianDTO model = null;
		ChenJianDBHelper dbHelper = ChenJianDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		String sql = "select * from " + tabName
				+ " where userId=?";
		Cursor cursor = db.rawQuery(sql,
				new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (cursor != null) {
				// moveToLast returns false when no row matches the user, leaving model null, so
				// callers get null rather than an empty DTO.
				if (cursor.moveToLast()) {
					model = parseMessage(cursor);
					LogUtil.println("--"+model);
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return model;
	}
	
	public void deleteAll() {
		ChenJianDBHelper dbHelper = ChenJianDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			// A null where clause removes every row for all users, not just the current one. Any
			// exception is ignored.
			db.delete(tabName, null, null);
		} catch (Exception e) {
		}
	}
	
	/**
	 * The cursor must already be positioned on a row. Only the five columns that insertMessage
	 * fills from the DTO are read back by name; the ID and userId columns are not copied.
	 */
	private ChejianDTO parseMessage(Cursor cursor) {
		String SendDate = cursor.getString(cursor.getColumnIndex("SendDate"));
		String StoreId = cursor.getString(cursor.getColumnIndex("StoreId"));
		String TargetName = cursor.getString(cursor.getColumnIndex("TargetName"));
		String TargetTemperature = cursor.getString(cursor.getColumnIndex("TargetTemperature"));
		String AppendMessage = cursor.getString(cursor.getColumnIndex("AppendMessage"));
		ChejianDTO message = new ChejianDTO();
		message.setSendDate(SendDate);
		message.setStoreId(StoreId);
		message.setTargetName(TargetName);
		message.setTargetTemperature(TargetTemperature);
		message.setAppendMessage(AppendMessage);
		return message;
	}

}
