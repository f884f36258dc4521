/*
 * Reads and writes rows of the systemMessage table through MonitorDBHelper. Every method builds a
 * fresh helper, takes its database from getDb and closes that database in a finally block. Rows
 * are inserted from a DbModel, looked up for the current user and a business id, deleted, or
 * marked with state 1, the delete and update matching on localUrl. Exceptions in the deletes and
 * the update are caught and dropped, and the lookup returns null when nothing matches.
 */
package com.jh.video.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.util.LogUtil;

public class MonitorOperate {

    public void insertSystemMessage(Context context, DbModel dbModel) {
        MonitorDBHelper dbHelper = new MonitorDBHelper(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();
            // Each DbModel field goes to the column of the same name; ID is left for SQLite to
            // autoincrement.
            cv.put("userId", dbModel.getUserId());
            cv.put("lat", dbModel.getLat());
            cv.put("time", dbModel.getTime());
            cv.put("lng", dbModel.getLng());
            cv.put("address", dbModel.getAddress());
            cv.put("httpUrl", dbModel.getHttpUrl());
            cv.put("type", dbModel.getType());
            cv.put("state", dbModel.getState());
            cv.put("businessId", dbModel.getBusinessId());
            cv.put("businessName", dbModel.getBusinessName());
            cv.put("localUrl", dbModel.getLocalUrl());
            // insert returns -1 instead of throwing on an SQL error, so a failed row still reaches
            // the commit below without any signal to the caller.
            db.insert("systemMessage", null, cv);

            // Marking success before endTransaction is what commits the row; ending without it
            // would roll the insert back.
            db.setTransactionSuccessful();
            db.endTransaction();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public DbModel getMsgLastDto(String businessId) {
        MonitorDBHelper dbHelper = new MonitorDBHelper(AppSystem.getInstance().getContext());
        SQLiteDatabase db = dbHelper.getDb();
        Cursor cursor = null;
        DbModel dbModel = null;
        // Filtering on the logged-in user from ContextDTO as well as businessId keeps another
        // user's rows for the same business out of the result.
        String sql = "select * from systemMessage where userId=? and businessId=?";
        cursor = db.rawQuery(sql,
                new String[] {ContextDTO.getCurrentUserId(), businessId });
        try {
            if (cursor != null) {
                // With no ORDER BY, the row taken is the last in SQLite's result order; an empty
                // result leaves dbModel null.
                if (cursor.moveToLast()) {
                    long timeflag = cursor.getLong(cursor.getColumnIndex("time"));
                    dbModel = new DbModel();
                    dbModel.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                    dbModel.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    dbModel.setBusinessName(cursor.getString(cursor.getColumnIndex("businessName")));
                    dbModel.setTime(timeflag);
                    dbModel.setLng(cursor.getString(cursor.getColumnIndex("lng")));
                    dbModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    dbModel.setHttpUrl(cursor.getString(cursor.getColumnIndex("httpUrl")));
                    dbModel.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    dbModel.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    dbModel.setBusinessId(cursor.getString(cursor.getColumnIndex("businessId")));
                    dbModel.setLocalUrl(cursor.getString(cursor.getColumnIndex("localUrl")));
                }
            }
        } catch (Exception e) {
            // A failure after the model is created returns it partly filled; one before that
            // returns null.
            LogUtil.println("--Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return dbModel;
    }

    public void deleteAll(Context context) {
        MonitorDBHelper dbHelper = new MonitorDBHelper(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // A null where clause removes every row, for all users.
            db.delete("systemMessage", null,null);
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }


    public void delete(Context context, String curTime) {
        MonitorDBHelper dbHelper = new MonitorDBHelper(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // curTime is compared with the localUrl column, so every row with that local path is
            // removed.
            db.delete("systemMessage", "localUrl=?", new String[]{curTime});
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void updateUpLoadSuccess(Context context, String httpLocal) {
        // Sets state to 1 on every row whose localUrl equals httpLocal; a path with no row changes
        // nothing.
        String sql = "update systemMessage set state=1 where  localUrl=? ";
        MonitorDBHelper dbHelper = new MonitorDBHelper(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {

            db.execSQL(sql, new String[] { httpLocal });

        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
