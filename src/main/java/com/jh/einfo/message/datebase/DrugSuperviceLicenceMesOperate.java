/*
 * Keeps supervised drug licence records in the DrugSuperviseLicenceDBHelper table and reads them
 * back as LicenceMessageDTO objects. insertMessage turns a JSON message into a row holding the
 * last logged-in userId, certificate code, address and company name. getMsgAllDTO and
 * getMsgLastDto read only that user's rows, while getDrugByName searches company names across all
 * rows. Every reader builds its DTOs through parseMessage, so each returns the same three fields.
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

public class DrugSuperviceLicenceMesOperate {
	private Context context;
	private static DrugSuperviceLicenceMesOperate instance;

	private DrugSuperviceLicenceMesOperate(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked locking creates one shared instance that keeps the Context from the first
	 * call.
	 */
	public static DrugSuperviceLicenceMesOperate getInstance(Context context) {
		if (instance == null) {
			synchronized (DrugSuperviceLicenceMesOperate.class) {
				if (instance == null) {
					instance = new DrugSuperviceLicenceMesOperate(context);
				}
			}
		}
		return instance;
	}

	/** 插入数据 */

	public void insertMessage(String mesContent, String mesTime) {
		DrugSuperviseLicenceDBHelper dbHelper = DrugSuperviseLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		LogUtil.println("---insert---start");
		Gson gson = new Gson();
		LicenceMessageDTO msg = gson.fromJson(mesContent, LicenceMessageDTO.class);
		ContentValues contentValues = new ContentValues();
		contentValues.put("userId", ILoginService.getIntance().getLastUserId());
		contentValues.put("CertifCode",msg.getCertifCode());
		contentValues.put("Address",msg.getAddress());
		contentValues.put("CompanyName",msg.getCompanyName());
		
		long i = db.insert(DrugSuperviseLicenceDBHelper.tableName, null, contentValues);
		LogUtil.println("---insert---" + i);
	}

	public void deleteAll() {
		DrugSuperviseLicenceDBHelper dbHelper = DrugSuperviseLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		try {
			// There is no where clause, so every user's rows are cleared. Exceptions are
			// swallowed.
			db.delete(DrugSuperviseLicenceDBHelper.tableName, null, null);
		} catch (Exception e) {
		}
	}

	public void deleateRelease(String releaseId) {
		DrugSuperviseLicenceDBHelper dbHelper = DrugSuperviseLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		try {
			// Removes only rows matching both releaseId and the current user. Errors are ignored.
			db.delete(DrugSuperviseLicenceDBHelper.tableName, "releaseId=? and userId=?", new String[] { releaseId,
					ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}

	public List<LicenceMessageDTO> getMsgAllDTO() {
		List<LicenceMessageDTO> datas = new ArrayList<LicenceMessageDTO>();
		DrugSuperviseLicenceDBHelper dbHelper = DrugSuperviseLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		// Returns the current user's rows, highest ID first. An empty table yields an empty list,
		// never null, and the cursor is closed even when parsing throws.
		String sql = "select * from  " + DrugSuperviseLicenceDBHelper.tableName + " where userId=? order by ID desc";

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
	
	public List<LicenceMessageDTO> getDrugByName(String durgName) {
		List<LicenceMessageDTO> datas = new ArrayList<LicenceMessageDTO>();
		DrugSuperviseLicenceDBHelper dbHelper = DrugSuperviseLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		// Unlike the other readers, this has no userId filter, so every stored user's rows can
		// match. durgName is wrapped as a contains pattern: "ab" becomes "%ab%" and matches "Xaby
		// Ltd". An empty name gives "%%", which matches every row with a non-null CompanyName, and
		// % or _ typed by the user act as wildcards.
		String sql = "select * from  " + DrugSuperviseLicenceDBHelper.tableName + " where CompanyName like ?";

		Cursor cursor = db.rawQuery(sql, new String[] { "%" + durgName + "%" });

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
		DrugSuperviseLicenceDBHelper dbHelper = DrugSuperviseLicenceDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();

		// This query has no order by, so moveToLast takes the last row in the order the query
		// yields. null comes back when the user has no rows.
		String sql = "select * from " + DrugSuperviseLicenceDBHelper.tableName + " where userId=?";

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
	 * Reads back the three columns that insertMessage writes. userId is not put into the DTO.
	 */
	private LicenceMessageDTO parseMessage(Cursor cursor) {

		String name = cursor.getString(cursor.getColumnIndex("CompanyName"));
		String address = cursor.getString(cursor.getColumnIndex("Address"));
		String certifCode = cursor.getString(cursor.getColumnIndex("CertifCode"));

		LicenceMessageDTO message = new LicenceMessageDTO();
		message.setAddress(address);
		message.setCompanyName(name);
		message.setCertifCode(certifCode);
		LogUtil.println("--2222");
		return message;

	}

}
