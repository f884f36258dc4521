/*
 * Stores and reads supervise notification messages in the SQLite table named by
 * UserDBHelper.tableName, scoping most queries to the id from
 * ILoginService.getIntance().getLastUserId(). One shared instance is used, and each method fetches
 * the database from UserDBHelper itself, so calls need no setup order. Messages arrive as JSON,
 * are split into columns on insert, and are rebuilt into MessageDTO objects by parseMessage when
 * read. updateMessageStatus, deleteAll, isHaveRelease and deleateRelease drop any exception they
 * catch.
 */
package com.jh.supervisecom.message.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.supervisecom.message.message.MessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WidelyUserMesOperate {
    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile WidelyUserMesOperate instance;
    private Context context;

    private WidelyUserMesOperate(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is kept; later calls return that instance and ignore
     * their argument.
     */
    public static WidelyUserMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (WidelyUserMesOperate.class) {
                if (instance == null) {
                    instance = new WidelyUserMesOperate(context);
                }
            }
        }
        return instance;
    }

    /**
     * 直接插入一条数据
     *
     * @param mesContent
     * @param mesTime
     * @param from
     */
    public void insertMessage(String mesContent, String mesTime, String from) {
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        LogUtil.println("---insert---start");
        // mesContent must be JSON that Gson maps onto MessageDTO; its title, content, exId and
        // subDate fill the title, content, complaintId and subTime columns, while mesTime and from
        // are stored as given.
        MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
        ContentValues values = new ContentValues();
        values.put("mesTime", mesTime);
        values.put("userId", ILoginService.getIntance().getLastUserId());
        values.put("fromWhere", from);
        values.put("title", msg.getTitle());
        values.put("content", msg.getContent());
        values.put("complaintId", msg.getExId());
        values.put("subTime", msg.getSubDate());
        // insert returns the new row id, or -1 on failure, and that value is only logged.
        long i = db.insert(UserDBHelper.tableName, null, values);
        LogUtil.println("---insert---" + i);

    }

    public void updateMessageStatus(int status, String complaintId) {
        String sql = null;
        boolean b = TextUtils.isEmpty(complaintId);
        // With no complaintId, every row of the current user whose btnState is "0" gets the new
        // status; otherwise only rows whose releaseId equals complaintId do. Example: status 2
        // with "" turns all btnState 0 rows to 2. status is an int and goes into the SQL text,
        // while the two ids are bound as arguments.
        if (b) {
            sql = "update " + UserDBHelper.tableName + " set btnState=" + status + " where btnState=? and  userId=?";
        } else {
            sql = "update " + UserDBHelper.tableName + " set btnState=" + status + " where releaseId=? and  userId=?";
        }
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        try {
            db.execSQL(sql, new String[]{b ? "0" : complaintId, ILoginService.getIntance().getLastUserId()});
        } catch (Exception ex) {

        }

    }



    public void deleteAll() {
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        try {
            // A null where clause removes every row in the table, for all users, not only the
            // current one.
            db.delete(UserDBHelper.tableName, null, null);
        } catch (Exception ex) {

        }
    }

    public boolean isHaveRelease(String releaseId) {
        String sql = "select * from " + UserDBHelper.tableName + " where releaseId=? and userId=?";
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        Cursor cursor = null;
        boolean flag = false;
        try {
            cursor = db.rawQuery(sql, new String[]{releaseId,ILoginService.getIntance().getLastUserId()});
            // True when at least one row matches releaseId for the current user; a query failure
            // also ends in false.
            if (cursor != null && cursor.moveToFirst()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public void deleateRelease(String releaseId) {
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        try {
            db.delete(UserDBHelper.tableName, "releaseId=? and userId=?",
                    new String[]{releaseId,ILoginService.getIntance().getLastUserId()});
        } catch (Exception ex) {

        }
    }

    // 获取所有数据
    public List<MessageDTO> getMsgAllDTO() {
        MessageDTO model = null;
        List<MessageDTO> messageDTOs = new ArrayList<>();
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        String sql = "select * from  " + UserDBHelper.tableName
                + " where userId=? order by ID desc";
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    model = parseMessage(cursor);
                    messageDTOs.add(model);
                    LogUtil.println("--11111");
                }
            } catch (Exception ex) {
                LogUtil.println("--Exception");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return messageDTOs;
    }

    // 获取最后一个数据
    public MessageDTO getMsgLastDto() {
        MessageDTO model = null;
        UserDBHelper helper = UserDBHelper.getInstance(context);
        SQLiteDatabase db = helper.getDb();
        String sql = "select * from " + UserDBHelper.tableName
                + " where userId=?";
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        if (cursor != null) {
            try {
                // moveToLast takes the final row of the user's rows as the query returns them;
                // with no rows, model stays null.
                if (cursor.moveToLast()) {
                    model = parseMessage(cursor);
                    LogUtil.println("--"+model);
                }
            } catch (Exception ex) {
                LogUtil.println("--Exception");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return model;
    }

    private MessageDTO parseMessage(Cursor cursor) {
        // Columns are found by name with getColumnIndex, so the select * queries work whatever the
        // column order.
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        String complaintId = cursor.getString(cursor.getColumnIndex("complaintId"));
        String fromWhere = cursor.getString(cursor.getColumnIndex("fromWhere"));
        String subTime = cursor.getString(cursor.getColumnIndex("subTime"));
        MessageDTO messageDTO = new MessageDTO();
        messageDTO.setTitle(title);
        messageDTO.setContent(content);
        messageDTO.setExId(complaintId);
        messageDTO.setFromWhere(fromWhere);
        messageDTO.setSubDate(subTime);
        LogUtil.println("--2222");
        return messageDTO;
    }

}
