/*
 * Stores and reads per-user device messages in the DeviceMessageTable of the database opened by
 * LiveComDBHelper, following the same pattern as CheJianMessageOperate. insertMessage combines
 * fields parsed from a JSON DeviceMessageDTO with two caller-supplied values and the last
 * logged-in user id, then writes one row. getMsgAllDTO lists the current user's rows in insertion
 * order, and getMsgLastDto returns one of them. deleteAll empties the table for everyone. Each
 * method fetches the shared cached connection from the helper singleton, so no connection is
 * opened or closed here.
 */
package com.jh.live.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.live.message.model.DeviceMessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMessageOperate {

	private Context context;
	private static DeviceMessageOperate instance = null;
	private String tabName = LiveComDBHelper.DEVICE_PUSH_TABLE;

	private DeviceMessageOperate(Context context) {
		this.context = context;
	}
	
	/**
	 * Double-checked lazy creation. Only the context from the first call is kept, and later
	 * callers receive that same instance.
	 */
	public static DeviceMessageOperate getInstance(Context context) {
		if (instance == null) {
			synchronized (DeviceMessageOperate.class) {
				if (instance == null)
					instance = new DeviceMessageOperate(context);
			}
		}
		return instance;
	}
	
	/**
	 * Unlike the JSON fields, msgTime and productSecondType come from the arguments. For example,
	 * JSON {"title":"A"} with locTime "12:00" stores title "A", msgTime "12:00", and NULL for the
	 * JSON fields that are absent.
	 */
	public void insertMessage(String mesContent, String locTime, String productSecondType) {
		LiveComDBHelper dbHelper = LiveComDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			LogUtil.println("---insert---start");
			Gson gson = new Gson();
			// Invalid JSON throws, and a null result makes the getters throw. The catch below
			// absorbs both, so nothing is inserted.
			DeviceMessageDTO msg = gson.fromJson(mesContent,
					DeviceMessageDTO.class);
			ContentValues contentValues = new ContentValues();
			// The user id stored here is the same value the read methods bind to their query, so a
			// row is only visible while that user is the last logged in.
			contentValues.put("userId", ILoginService.getIntance()
					.getLastUserId());
			contentValues.put("title", msg.getTitle());
			contentValues.put("msgTime", locTime);
			contentValues.put("productSecondType", productSecondType);

			contentValues.put("content", msg.getContent());
			contentValues.put("phone", msg.getPhone());
			contentValues.put("address", msg.getAddress());
			contentValues.put("dateTime", msg.getDateTime());
			contentValues.put("code", msg.getCode());
			contentValues.put("url", msg.getUrl());
			long rowid = db.insert(tabName, null, contentValues);
			LogUtil.println("---insert---"+rowid);
			
		} catch (Exception e) {
			LogUtil.println("--Exception");
		}
	}
	
	public void deleteAll() {
		LiveComDBHelper dbHelper = LiveComDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			// With no where clause, rows for every user are removed. Failures are silently
			// ignored.
			db.delete(tabName, null, null);
		} catch (Exception e) {
		}
	}
	
	public List<DeviceMessageDTO> getMsgAllDTO() {
		List<DeviceMessageDTO> datas = new ArrayList<DeviceMessageDTO>();
		LiveComDBHelper dbHelper = LiveComDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		// ID autoincrements on each insert, so ascending ID gives oldest-first insertion order for
		// the current user's messages.
		String sql = "select * from " + tabName + " where userId=? order by ID asc";
		Cursor cursor = db.rawQuery(sql,
				new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (cursor != null) {
				// If parsing a row throws, the loop stops and the DTOs collected so far are
				// returned.
				while (cursor.moveToNext()) {
					DeviceMessageDTO dto = parseMessage(cursor);
					datas.add(dto);
					LogUtil.println("--11111");
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			// The cursor is closed in finally so it is released even after an exception.
			if (cursor != null)
				cursor.close();
		}
		return datas;
	}
	
	public DeviceMessageDTO getMsgLastDto() {
		DeviceMessageDTO model = null;
		LiveComDBHelper dbHelper = LiveComDBHelper.getInstance(this.context);
		SQLiteDatabase db = dbHelper.getDb();
		String sql = "select * from " + tabName
				+ " where userId=?";
		Cursor cursor = db.rawQuery(sql,
				new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (cursor != null) {
				// With no rows for the user, moveToLast returns false and the method returns null.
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

	/**
	 * Copies all ten stored data columns, including userId, into a new DTO. The ID column is not
	 * read. The cursor must already be on a row.
	 */
	private DeviceMessageDTO parseMessage(Cursor cursor) {
		String code = cursor.getString(cursor.getColumnIndex("code"));
		String title = cursor.getString(cursor.getColumnIndex("title"));
		String content = cursor.getString(cursor.getColumnIndex("content"));
		String phone = cursor.getString(cursor.getColumnIndex("phone"));
		String address = cursor.getString(cursor.getColumnIndex("address"));
		String dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
		String userId = cursor.getString(cursor.getColumnIndex("userId"));

		String productSecondType = cursor.getString(cursor.getColumnIndex("productSecondType"));
		String msgTime = cursor.getString(cursor.getColumnIndex("msgTime"));
		String url = cursor.getString(cursor.getColumnIndex("url"));
		DeviceMessageDTO message = new DeviceMessageDTO();
		message.setCode(code);
		message.setTitle(title);
		message.setContent(content);
		message.setPhone(phone);
		message.setAddress(address);
		message.setDateTime(dateTime);
		message.setUserId(userId);

		message.setProductSecondType(productSecondType);
		message.setMsgTime(msgTime);
		message.setUrl(url);
		return message;
	}

	
}
