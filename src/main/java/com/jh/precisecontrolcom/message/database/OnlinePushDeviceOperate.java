/*
 * Stores and reads device-online push messages in PrecisePatrolDBHelper's ONLINE_PUSH_TABLE, one
 * row per message, scoped to the last logged-in user id. insertMessage parses the push JSON with
 * Gson and writes its fields plus the local receive time and product type. getMsgAllDTO and
 * getMsgLastDto read the user's rows back through parse, either all of them oldest first or only
 * the newest, and deleteAll removes that user's rows. The insert, delete and read methods log and
 * swallow exceptions, so failures show up as no insert, no delete, an empty list or null.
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
 * The stored "device online" pushes (OnlinePushDeviceMessage) of the logged-in user, in OnlinePushTable.
 */
public class OnlinePushDeviceOperate {
    /**
     * Process-wide singleton, created on the first getInstance call.
     */
    private static OnlinePushDeviceOperate instance;
    private final Context context;

    private OnlinePushDeviceOperate(Context context) {
        this.context = context;
    }

    /** Only the context of the first call is kept. */
    public static OnlinePushDeviceOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (OnlinePushDeviceOperate.class) {
                if (instance == null) {
                    // The application context is kept so that the singleton does not hold on to
                    // the activity that first asked for it.
                    instance = new OnlinePushDeviceOperate(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /**
     * The database is fetched from the helper on each call rather than being held here.
     */
    private SQLiteDatabase db() {
        return PrecisePatrolDBHelper.getInstance(context).getDb();
    }

    /**
     * A null id from the login service is replaced so the value can be stored and bound as a query
     * argument; rows saved while no user id is known all share that replacement id.
     */
    private static String userId() {
        String id = ILoginService.getIntance().getLastUserId();
        return id == null ? "" : id;
    }

    /** Stores the message JSON mesContent, received at localTime; malformed JSON stores nothing. */
    public void insertMessage(String mesContent, String localTime, String productSecondType) {
        try {
            // Gson returns null for empty input, which stores nothing; malformed JSON throws and
            // is caught below.
            MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
            if (msg == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("userId", userId());
            values.put("title", msg.getTitle());
            // msgTime is the local receive time passed in by the caller, not a field of the JSON.
            values.put("msgTime", localTime);
            values.put("businessTime", msg.getBusinessTime());
            values.put("productSecondType", productSecondType);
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
            values.put("url", msg.getUrl());
            // SQLiteDatabase.insert returns -1 on failure instead of throwing; the id is only
            // logged.
            long id = db().insert(PrecisePatrolDBHelper.ONLINE_PUSH_TABLE, null, values);
            LogUtil.println("---insert---" + id);
        } catch (Exception e) {
            LogUtil.println("--Exception " + e);
        }
    }

    public void deleteAll() {
        try {
            db().delete(PrecisePatrolDBHelper.ONLINE_PUSH_TABLE, "userId=?", new String[]{userId()});
        } catch (Exception e) {
            LogUtil.println("--Exception " + e);
        }
    }

    /** All messages, oldest first. */
    public List<MessageDTO> getMsgAllDTO() {
        List<MessageDTO> datas = new ArrayList<MessageDTO>();
        Cursor cursor = null;
        try {
            // The user id is a bound parameter, and rows are ordered by ID ascending, so the
            // oldest comes first.
            cursor = db().rawQuery("select * from " + PrecisePatrolDBHelper.ONLINE_PUSH_TABLE + " where userId=? order by ID asc",
                    new String[]{userId()});
            // An exception part-way keeps the rows already parsed, so the list may be partial
            // rather than empty.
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

    /** The newest message, or null. */
    public MessageDTO getMsgLastDto() {
        Cursor cursor = null;
        try {
            // Same query reversed and limited to one row, giving the newest message, or null when
            // the user has none.
            cursor = db().rawQuery("select * from " + PrecisePatrolDBHelper.ONLINE_PUSH_TABLE + " where userId=? order by ID desc limit 1",
                    new String[]{userId()});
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

    /**
     * getColumnIndex gives -1 for an absent column, which is mapped to null instead of letting
     * getString throw.
     */
    private static String col(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        return i < 0 ? null : cursor.getString(i);
    }

    /**
     * Copies each stored column back into a fresh MessageDTO; flag and tip are not stored in this
     * table, so they stay null.
     */
    private static MessageDTO parse(Cursor cursor) {
        MessageDTO message = new MessageDTO();
        message.setUserId(col(cursor, "userId"));
        message.setTitle(col(cursor, "title"));
        message.setMsgTime(col(cursor, "msgTime"));
        message.setBusinessTime(col(cursor, "businessTime"));
        message.setProductSecondType(col(cursor, "productSecondType"));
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
        message.setUrl(col(cursor, "url"));
        return message;
    }
}
