/*
 * Stores suspicious-pharmacy push messages in DoubtablePharmacyTable of the database opened by
 * PrecisePatrolDBHelper and reads them back for the current user. insertMessage parses the JSON
 * body with Gson into a PharmacyMessageDTO and writes one row tagged with the last logged-in user
 * ID, the local receive time and productSecondType. getMsgAllDTO and getMsgLastDto query rows by
 * that same user ID and turn each cursor row into a DTO through parseMessage, and deleteAll
 * removes that user's rows. The user ID is fetched again on each call, so switching accounts
 * changes which rows the methods see.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 可疑药店消息列表 消息数据操作 （主要是数据库操作）
 */
public class DoubtablePharmacyOperate {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static DoubtablePharmacyOperate instance = null;
    /**
     * Comes from the first getInstance call; contexts passed on later calls are ignored.
     */
    private Context context;

    private DoubtablePharmacyOperate(Context context) {
        this.context = context;
    }

    /**
     * 单例
     */
    public static DoubtablePharmacyOperate getInstance(Context context) {
        // The outer test skips locking once the instance exists; the inner test keeps two threads
        // that both passed the outer one from each building an instance.
        if (instance == null) {
            synchronized (DoubtablePharmacyOperate.class) {
                if (instance == null) {
                    instance = new DoubtablePharmacyOperate(context);
                }
            }
        }
        return instance;
    }

    /**
     * 插入数据
     * @param mesContent
     * @param localTime
     * @param productSecondType
     */
    public void insertMessage(String mesContent, String localTime, String productSecondType) {
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);
        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        try {
            LogUtil.println("---insert---start");
            // A malformed body makes fromJson throw, and the catch below drops the message with
            // only a log line.
            PharmacyMessageDTO msg = new Gson().fromJson(mesContent, PharmacyMessageDTO.class);
            ContentValues contentValues = new ContentValues();
            // Each row is tagged with the user logged in at insert time; every read and delete
            // filters on this column.
            contentValues.put("userId", ILoginService.getIntance().getLastUserId());
            contentValues.put("title", msg.getTitle());
            // localTime is the receive time passed in by the caller, kept apart from the message's
            // own dateTime.
            contentValues.put("msgTime", localTime);
            contentValues.put("productSecondType", productSecondType);
            contentValues.put("name", msg.getName());
            contentValues.put("phone", msg.getPhone());
            contentValues.put("address", msg.getAddress());
            contentValues.put("dateTime", msg.getDateTime());
            contentValues.put("code", msg.getCode());
            contentValues.put("url", msg.getUrl());
            // insert returns the new row ID, or -1 on error without throwing; either value is only
            // logged.
            long i = db.insert("DoubtablePharmacyTable", null, contentValues);
            LogUtil.println("---insert---" + i);
        } catch (Exception e) {
            LogUtil.println("--Exception");
        }
    }

    /**
     * 删除指定表的所有数据
     */
    public void deleteAll() {
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);
        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        try {
            // Deletes the current user's rows only. Failures are only logged.
            db.delete("DoubtablePharmacyTable", "userId=?", new String[]{ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {
            LogUtil.println("--Exception");
        }

    }

    /**
     * 获取所有的message信息
     *
     * @return List<PharmacyMessageDTO> message信息集合
     */
    public List<PharmacyMessageDTO> getMsgAllDTO() {
        List<PharmacyMessageDTO> datas = new ArrayList<PharmacyMessageDTO>();
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);

        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        // Sorted by ID descending, so rows with larger IDs come first in the returned list.
        String sql = "select * from DoubtablePharmacyTable where userId=? order by ID desc";
        // rawQuery runs outside the try, so a failure of the query itself reaches the caller
        // instead of being logged.
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (cursor != null) {
                // moveToNext starts before the first row, so a user with no rows gets an empty
                // list, never null.
                while (cursor.moveToNext()) {
                    datas.add(parseMessage(cursor));
                    LogUtil.println("--11111");
                }
            }
        } catch (Exception e) {
            // A row that fails to parse ends the loop; rows already added are still returned.
            LogUtil.println("--Exception");
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return datas;
    }

    /**
     * 获取数据库中最后一条消息 message
     *
     * @return message
     */
    public PharmacyMessageDTO getMsgLastDto() {
        PharmacyMessageDTO model = null;
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);
        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        // This query has no ORDER BY, so moveToLast below takes whichever row SQLite returns last.
        String sql = "select * from DoubtablePharmacyTable where userId=?";
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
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
            if (cursor != null)
                cursor.close();
        }
        // Null when the user has no rows or reading the row failed.
        return model;
    }

    /**
     * 将cursor游标中的数据解析为PharmacyMessageDTO
     * @param cursor
     * @return
     */
    private PharmacyMessageDTO parseMessage(Cursor cursor) {
        // Column names must match the ones insertMessage writes; each value is read back as a
        // string.
        PharmacyMessageDTO message;
        String code = cursor.getString(cursor.getColumnIndex("code"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String phone = cursor.getString(cursor.getColumnIndex("phone"));
        String address = cursor.getString(cursor.getColumnIndex("address"));
        String dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
        String userId = cursor.getString(cursor.getColumnIndex("userId"));
        String productSecondType = cursor.getString(cursor.getColumnIndex("productSecondType"));
        String msgTime = cursor.getString(cursor.getColumnIndex("msgTime"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        message = new PharmacyMessageDTO();
        message.setCode(code);
        message.setTitle(title);
        message.setName(name);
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
