/*
 * Saves and reads task-engine push messages in the TaskEngineTableToG table, limited to the
 * logged-in user. insertMessage turns a JSON payload into a TaskEngineDTO with Gson and stores one
 * row stamped with the current user id. getMsgAllDTO and getMsgLastDto read that user's rows back
 * through parseMessage, and deleteAll clears them. All methods share the connection from
 * PrecisePatrolDBHelper.getDb, and failures inside the try blocks are only logged, so callers see
 * a missing row, an empty list or null rather than an exception.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskEngineToGOperate {
	private static TaskEngineToGOperate instance;
	/**
	 * Context kept from the first getInstance call and handed to PrecisePatrolDBHelper.getInstance
	 * on every operation.
	 */
	private Context context;
	private String tabName;

	private TaskEngineToGOperate(Context context) {
		this.context = context;
		tabName = PrecisePatrolDBHelper.TASKENGINE_TOG_PUSH_TABLE;
	}
	
	/**
	 * Double-checked locking: only the first context passed is kept.
	 */
	public static TaskEngineToGOperate getInstance(Context context){
		if(instance==null){
			synchronized (TaskEngineToGOperate.class) {
				if(instance==null){
					instance = new TaskEngineToGOperate(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 添加一条数据
	 */
	public void insertMessage(String mesContent, String localTime,String productSecondType) {

		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper.getInstance(context);
		// The database is opened before the try, so an error opening it propagates to the caller.
		SQLiteDatabase db = dbHelper.getDb();
		try {
			LogUtil.println("---insert---start");
			Gson gson = new Gson();
			// An empty payload gives a null msg from Gson; the getter call that follows then
			// throws, and the catch skips the insert.
			TaskEngineDTO msg = gson.fromJson(mesContent, TaskEngineDTO.class);
			ContentValues contentValues = new ContentValues();
			// The current user id is stored so later queries and deleteAll see only this user's
			// rows.
			contentValues.put("userId", ILoginService.getIntance().getLastUserId());
			contentValues.put("title", msg.getTitle());
			// Both msgTime and productSecondType are caller arguments, not fields of the payload.
			contentValues.put("msgTime", localTime);
			contentValues.put("productSecondType", productSecondType);
			contentValues.put("content", msg.getContent());
			contentValues.put("phone", msg.getPhone());
			contentValues.put("address", msg.getAddress());
			contentValues.put("dateTime", msg.getDateTime());
			contentValues.put("code", msg.getCode());
			contentValues.put("url", msg.getUrl());
			// insert yields the new row ID (1 for the first row of an empty table) or -1 on
			// failure, which is only logged.
			long i = db.insert(tabName, null, contentValues);
			LogUtil.println("---insert---"+i);
		} catch (Exception e) {
			LogUtil.println("--Exception");
		}
	}
	
	/**
	 * Removes the rows of the current user only.
	 */
	public void deleteAll(){
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		try{
			// Errors here are dropped silently.
			db.delete(tabName, "userId=?", new String[]{ILoginService.getIntance().getLastUserId()});
		}catch(Exception e){}

	}
	
	/**
	 * 获取所有消息
	 */
	public List<TaskEngineDTO> getMsgAllDTO() {
		// Starts empty, so no rows or an early exception still returns a list, never null.
		List<TaskEngineDTO> datas = new ArrayList<TaskEngineDTO>();
		String sql = "";
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		
		// ID ascending puts the oldest insert first.
		sql = "select * from " + tabName + " where userId=? order by ID asc";
		
		Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
		try {
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// If one row fails to parse, reading stops and the rows already added are
					// returned.
					datas.add(parseMessage(cursor));
					LogUtil.println("--11111");
					
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return datas;
	}
	
	/**
	 * 最后一条数据
	 */
	public TaskEngineDTO getMsgLastDto() {
		TaskEngineDTO model = null;
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		String sql = "";
		// No ORDER BY here, so "last" means the last row in the cursor's own order.
		sql = "select * from " + tabName + " where userId=?";
		Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
		try {
			if (cursor != null) {
				// On an empty cursor moveToLast is false and null is returned.
				if (cursor.moveToLast()) {
					model =  parseMessage(cursor);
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
	 * Reads columns by name, so they must match the TaskEngineTableToG schema; ID is left out of
	 * the DTO.
	 */
	private TaskEngineDTO parseMessage(Cursor cursor) {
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
		TaskEngineDTO message = new TaskEngineDTO();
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
