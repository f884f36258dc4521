/*
 * Keeps smart-store MessageDTO push messages in intelligenceDeviceTable of the
 * PrecisePatrolDBHelper database, scoped to the last logged-in user. insertMessage converts the
 * JSON body with Gson and writes one row holding the user ID, the caller's local time,
 * productSecondType and the message's own fields. getMsgAllDTO and getMsgLastDto read that user's
 * rows back through parseMessage, and deleteAll clears them. insertMessage has no try block, so
 * its failures reach the caller, while the read and delete methods catch theirs.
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
 * @Description: 智慧门店 message 数据库操作
 */
public class IntelligenceDeviceOperate {
    /**
     * Created once by getInstance; later calls return this same object whatever context they pass.
     */
    private static IntelligenceDeviceOperate instance = null;
    /**
     * Set from the first getInstance call only.
     */
    private Context context;

    private IntelligenceDeviceOperate(Context context) {
        this.context = context;
    }

    /**
     * The outer null test avoids locking once the instance exists; the inner test inside the lock
     * keeps two racing threads from each creating one.
     */
    public static IntelligenceDeviceOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (IntelligenceDeviceOperate.class) {
                if (instance == null) {
                    instance = new IntelligenceDeviceOperate(context);
                }
            }
        }
        return instance;
    }

    /**
     * 插入 message
     *
     * @param mesContent
     * @param localTime
     * @param productSecondType
     */
    public void insertMessage(String mesContent, String localTime, String productSecondType) {
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);
        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        LogUtil.println("---insert---start");
        // With no try here, a malformed body throws out of insertMessage and no row is written.
        MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
        ContentValues contentValues = new ContentValues();
        // The user ID read now decides which user's later queries will see this row.
        contentValues.put("userId", ILoginService.getIntance().getLastUserId());
        contentValues.put("title", msg.getTitle());
        // msgTime is the caller's receive time, while businessTime and subDate come from the
        // message body.
        contentValues.put("msgTime", localTime);
        contentValues.put("businessTime", msg.getBusinessTime());
        contentValues.put("productSecondType", productSecondType);
        contentValues.put("nickName", msg.getNickName());
        contentValues.put("companyName", msg.getCompanyName());
        contentValues.put("userImg", msg.getUserImg());
        contentValues.put("subDate", msg.getSubDate());
        contentValues.put("subType", msg.getSubType());
        contentValues.put("content", msg.getContent());
        contentValues.put("isSubTask", msg.getIsSubTask());
        contentValues.put("taskId", msg.getTaskId());
        contentValues.put("storeId", msg.getStoreId());
        contentValues.put("messageId", msg.getMessageId());
        // insert returns the new row ID, or -1 on error without throwing; the value is only
        // logged, so the caller cannot tell whether the row was stored.
        long i = db.insert("intelligenceDeviceTable", null, contentValues);
        LogUtil.println("---insert---" + i);
    }

    /**
     * 删除指定表的所有数据
     */
    public void deleteAll() {
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);
        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        try {
            // Clears the current user's rows only; errors are swallowed.
            db.delete("intelligenceDeviceTable", "userId=?", new String[]{ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {
        }

    }

    /**
     * 获取所有的message信息
     *
     * @return List<MessageDTO> message信息集合
     */
    public List<MessageDTO> getMsgAllDTO() {
        List<MessageDTO> datas = new ArrayList<>();
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);

        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        String sql = "select * from intelligenceDeviceTable where userId=?";
        // rawQuery is outside the try, so a failure of the query itself propagates to the caller.
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (cursor != null) {
                // A user with no rows gets an empty list, never null.
                while (cursor.moveToNext()) {
                    datas.add(parseMessage(cursor));
                    LogUtil.println("--11111");
                }
            }
        } catch (Exception e) {
            // A row that fails to parse ends the loop, and the rows read before it are still
            // returned.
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
    public MessageDTO getMsgLastDto() {
        MessageDTO model = null;
        PrecisePatrolDBHelper precisePatrolDBHelper = PrecisePatrolDBHelper.getInstance(context);
        SQLiteDatabase db = precisePatrolDBHelper.getDb();
        // The same unsorted query as getMsgAllDTO; moveToLast takes the final row of its result.
        String sql = "select * from intelligenceDeviceTable where userId=?";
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
        // Null when the user has no rows or the read failed.
        return model;
    }

    /**
     * 将cursor游标中的数据解析为MessageDTO
     *
     * @param cursor
     * @return
     */
    private MessageDTO parseMessage(Cursor cursor) {
        // Column names must match the ones insertMessage writes.
        MessageDTO message;
        // Every column is read with getString, so numeric values stored by insertMessage come back
        // as text.
        String userId = cursor.getString(cursor.getColumnIndex("userId"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
        String subType = cursor.getString(cursor.getColumnIndex("subType"));
        String userImg = cursor.getString(cursor.getColumnIndex("userImg"));
        String storeId = cursor.getString(cursor.getColumnIndex("storeId"));
        String companyName = cursor.getString(cursor.getColumnIndex("companyName"));
        String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
        String isSubTask = cursor.getString(cursor.getColumnIndex("isSubTask"));
        String subDate = cursor.getString(cursor.getColumnIndex("subDate"));
        String messageId = cursor.getString(cursor.getColumnIndex("messageId"));
        String msgTime = cursor.getString(cursor.getColumnIndex("msgTime"));
        String businessTime = cursor.getString(cursor.getColumnIndex("businessTime"));
        String productSecondType = cursor.getString(cursor.getColumnIndex("productSecondType"));
        message = new MessageDTO();
        message.setUserId(userId);
        message.setSubType(subType);
        message.setCompanyName(companyName);
        message.setMessageId(messageId);
        message.setTitle(title);
        message.setNickName(nickName);
        message.setUserImg(userImg);
        message.setSubDate(subDate);
        message.setContent(content);
        message.setMsgTime(msgTime);
        message.setIsSubTask(isSubTask);
        message.setTaskId(taskId);
        message.setStoreId(storeId);
        message.setBusinessTime(businessTime);
        message.setProductSecondType(productSecondType);
        LogUtil.println("--2222");
        return message;
    }

}
