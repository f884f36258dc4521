/*
 * Shared storage for the self-inspection, patrol and abnormal message kinds. There is one instance
 * per kind, told apart by the flag value written into each row of precisePatrolMsg. insert parses
 * push JSON with Gson and writes the row with the current user id and flag. all, last and
 * deleteAll filter by both, so each kind and user sees only its own rows. Failures are logged and
 * swallowed, leaving no row, an empty or partial list, or null.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one kind of pushed message (self-inspection, patrol, abnormal) in PrecisePatrolDBHelper's
 * precisePatrolMsg table, told apart by its flag column and kept per logged-in user, oldest first.
 */
class PreciseMsgTable {
    static final String TABLE = "precisePatrolMsg";
    /**
     * These are the values of the flag column; each PreciseMsgTable writes and filters by one of
     * them.
     */
    static final String FLAG_SELF = "self";
    static final String FLAG_PATROL = "patrol";
    static final String FLAG_ABNORMAL = "abnormal";

    private final Context context;
    /**
     * Fixed per instance and bound in every insert and query, so two instances with the same flag
     * would share rows.
     */
    private final String flag;

    PreciseMsgTable(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * The database is obtained from PrecisePatrolDBHelper on each call instead of being held here.
     */
    private SQLiteDatabase db() {
        return PrecisePatrolDBHelper.getInstance(context).getDb();
    }

    private static String userId() {
        // A null id is replaced so it can be written and bound; rows saved while no user id is
        // known all fall under that replacement.
        String id = ILoginService.getIntance().getLastUserId();
        return id == null ? "" : id;
    }

    /** Stores the message JSON mesContent, received at localTime; malformed JSON stores nothing. */
    void insert(String mesContent, String localTime) {
        try {
            // Null from Gson, which happens on empty input, stores nothing; malformed JSON throws
            // and lands in the catch.
            MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
            if (msg == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("userId", userId());
            values.put("title", msg.getTitle());
            values.put("msgTime", localTime);
            values.put("content", msg.getContent());
            values.put("nickName", msg.getNickName());
            values.put("subType", msg.getSubType());
            values.put("userImg", msg.getUserImg());
            values.put("storeId", msg.getStoreId());
            values.put("companyName", msg.getCompanyName());
            values.put("taskId", msg.getTaskId());
            values.put("isSubTask", msg.getIsSubTask());
            values.put("subDate", msg.getSubDate());
            values.put("messageId", msg.getMessageId());
            // The instance's flag is written so that all, last and deleteAll find the row again.
            values.put("flag", flag);
            long id = db().insert(TABLE, null, values);
            LogUtil.println("---insert---" + id);
        } catch (Exception e) {
            LogUtil.println("--Exception " + e);
        }
    }

    void deleteAll() {
        try {
            // Removes only this user's rows of this kind; the other kinds in the same table stay.
            db().delete(TABLE, "userId=? and flag=?", new String[]{userId(), flag});
        } catch (Exception e) {
            LogUtil.println("--Exception " + e);
        }
    }

    List<MessageDTO> all() {
        List<MessageDTO> datas = new ArrayList<MessageDTO>();
        Cursor cursor = null;
        try {
            // Ordered by ID ascending, which gives the oldest first.
            cursor = db().rawQuery("select * from " + TABLE + " where userId=? and flag=? order by ID asc",
                    new String[]{userId(), flag});
            // If an exception occurs mid-loop, the rows parsed so far are still returned.
            while (cursor.moveToNext()) {
                datas.add(parse(cursor));
            }
        } catch (Exception e) {
            LogUtil.println("--Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    MessageDTO last() {
        Cursor cursor = null;
        try {
            // Ordered by ID descending with limit 1, so it returns the newest row of this user and
            // kind, or null.
            cursor = db().rawQuery("select * from " + TABLE + " where userId=? and flag=? order by ID desc limit 1",
                    new String[]{userId(), flag});
            if (cursor.moveToFirst()) {
                return parse(cursor);
            }
        } catch (Exception e) {
            LogUtil.println("--Exception " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String col(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        // getColumnIndex gives -1 for an absent column, which is mapped to null.
        return i < 0 ? null : cursor.getString(i);
    }

    /**
     * Unlike the online-push table, businessTime, productSecondType and url are neither written
     * nor read here, so they stay null on the result.
     */
    private static MessageDTO parse(Cursor cursor) {
        MessageDTO message = new MessageDTO();
        message.setUserId(col(cursor, "userId"));
        message.setTitle(col(cursor, "title"));
        message.setMsgTime(col(cursor, "msgTime"));
        message.setContent(col(cursor, "content"));
        message.setNickName(col(cursor, "nickName"));
        message.setSubType(col(cursor, "subType"));
        message.setUserImg(col(cursor, "userImg"));
        message.setStoreId(col(cursor, "storeId"));
        message.setCompanyName(col(cursor, "companyName"));
        message.setTaskId(col(cursor, "taskId"));
        message.setIsSubTask(col(cursor, "isSubTask"));
        message.setSubDate(col(cursor, "subDate"));
        message.setMessageId(col(cursor, "messageId"));
        message.setFlag(col(cursor, "flag"));
        return message;
    }
}
