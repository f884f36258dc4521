/*
 * Stores and reads licence messages for the last logged-in user in the DrugLicenceDBHelper table.
 * insertMessage parses a JSON message with Gson and saves its company name and end-profile date
 * under the current userId. The readers filter by that same userId and rebuild DTOs through
 * parseMessage, so only those two fields come back. Each method fetches the helper's database
 * itself, so no set-up is needed beyond getInstance.
 */
package com.jh.einfo.message.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.einfo.message.modle.LicenceMessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DrugLicenceMesOperate {
	private Context context;
	private static DrugLicenceMesOperate instance;

	private DrugLicenceMesOperate(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked locking creates one shared instance. The Context from the first call is the
	 * one used for every later caller.
	 */
	public static DrugLicenceMesOperate getInstance(Context context) {
		if (instance == null) {
			synchronized (DrugLicenceMesOperate.class) {
				if (instance == null) {
					instance = new DrugLicenceMesOperate(context);
				}
			}
		}
		return instance;
	}

	/** 插入数据 */

	public void insertMessage(String mesContent, String mesTime) {
		DrugLicenceDBHelper dbHelper = DrugLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		LogUtil.println("---insert---start");
		Gson gson = new Gson();
		LicenceMessageDTO msg = gson.fromJson(mesContent, LicenceMessageDTO.class);
		ContentValues contentValues = new ContentValues();
		contentValues.put("userId", ILoginService.getIntance().getLastUserId());
		contentValues.put("CompanyName",msg.getCompanyName());
		contentValues.put("EndProfileDate",msg.getEndProfileDate());
		
		long i = db.insert(DrugLicenceDBHelper.tableName, null, contentValues);
		LogUtil.println("---insert---" + i);
	}

	public void deleteAll() {
		DrugLicenceDBHelper dbHelper = DrugLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		try {
			// There is no where clause, so rows of every user are removed. Any exception is
			// swallowed.
			db.delete(DrugLicenceDBHelper.tableName, null, null);
		} catch (Exception e) {
		}
	}

	public void deleateRelease(String releaseId) {
		DrugLicenceDBHelper dbHelper = DrugLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		try {
			// Scoped to one releaseId and the current user. Failures are ignored, so callers
			// cannot tell whether a row was removed.
			db.delete(DrugLicenceDBHelper.tableName, "releaseId=? and userId=?", new String[] { releaseId,
					ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}

	public List<LicenceMessageDTO> getMsgAllDTO() {
		List<LicenceMessageDTO> datas = new ArrayList<LicenceMessageDTO>();
		DrugLicenceDBHelper dbHelper = DrugLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		// Rows come ordered by ID descending. The result is never null, and an exception mid-scan
		// keeps the rows read so far.
		String sql = "select * from  " + DrugLicenceDBHelper.tableName + " where userId=? order by ID desc";

		Cursor cursor = db.rawQuery(sql, new String[] { ILoginService.getIntance()
				.getLastUserId() });

		try {
			if (cursor != null) {
				while (cursor.moveToNext()) {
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
	
	public LicenceMessageDTO getMsgLastDto(){
		LicenceMessageDTO model = null;
		DrugLicenceDBHelper dbHelper = DrugLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		// This query has no order by, so moveToLast picks the last row in whatever order the query
		// yields. null is returned when the user has no rows.
		String sql = "select * from " + DrugLicenceDBHelper.tableName + " where userId=?";

		Cursor cursor = db.rawQuery(sql, new String[] { ILoginService.getIntance()
				.getLastUserId() });

		try {
			if (cursor != null) {
				if (cursor.moveToLast()) {
					model = parseMessage(cursor);

					LogUtil.println("--" + model);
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
	 * Reads only CompanyName and EndProfileDate. Other DTO fields keep their defaults.
	 */
	private LicenceMessageDTO parseMessage(Cursor cursor) {

		String name = cursor.getString(cursor.getColumnIndex("CompanyName"));
		String time = cursor.getString(cursor.getColumnIndex("EndProfileDate"));

		LicenceMessageDTO message = new LicenceMessageDTO();
		message.setCompanyName(name);
		message.setEndProfileDate(time);
		LogUtil.println("--2222");
		return message;

	}

}
