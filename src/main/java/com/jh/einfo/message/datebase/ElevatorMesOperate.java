/*
 * Stores push messages per logged-in user in a SQLite table and reads them back as MessageDTO
 * objects. One shared instance, built from the first context passed in, asks ElevatorDBHelper for
 * the database on every call instead of holding it. Every read, update and delete is filtered by
 * ILoginService's last user id, except deleteAll, which clears the whole table. insertMessage
 * writes rows from JSON, updateMessageStatus and deleateRelease act on rows by releaseId, and
 * getMsgAllDTO, getMsgLastDto and isHaveRelease read them back, the first two through
 * parseMessage.
 */
package com.jh.einfo.message.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.einfo.message.modle.MessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ElevatorMesOperate {

    private static ElevatorMesOperate instance;
    private Context context;

    private ElevatorMesOperate(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is stored; later calls return the same instance and
     * ignore their argument, so every ElevatorDBHelper lookup uses that first context.
     */
    public static ElevatorMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (ElevatorMesOperate.class) {
                if (instance == null) {
                    instance = new ElevatorMesOperate(context);
                }
            }
        }
        return instance;
    }

    public void insertMessage(String mesContent, String mesTime){
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        LogUtil.println("---insert---start");
        // mesContent must be a JSON object matching MessageDTO: Gson returns null for empty input,
        // and msg is read below without a check.
        MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
        ContentValues cv = new ContentValues();
        // mesTime comes from the caller rather than the JSON, and userId ties the row to the
        // current login so the per-user queries below can find it; releaseId and btnState are not
        // written here.
        cv.put("mesTime", mesTime);
        cv.put("userId", ILoginService.getIntance().getLastUserId());
        cv.put("code", msg.getCode());
        cv.put("title", msg.getTitle());
        cv.put("content", msg.getContent());
        cv.put("subType", msg.getSubType());
        cv.put("taskId", msg.getTaskId());
        cv.put("subDate", msg.getSubDate());
        // insert returns the new row id, or -1 when the insert fails; the value is only logged, so
        // the caller never learns of a failure.
        long i = db.insert(ElevatorDBHelper.tableName, null, cv);
        LogUtil.println("---insert---" + i);
    }

    /**
     * state is an int, so concatenating it into the SQL cannot change the statement's shape, while
     * the row selectors go through bind arguments; any SQL error is swallowed.
     */
    public void updateMessageStatus(int state, String id) {
        boolean isDeleteAll = TextUtils.isEmpty(id);
        String sql;

        // Without an id, every row of the current user still in state 0 is updated
        if (isDeleteAll) {
            sql = "update " + ElevatorDBHelper.tableName + " set btnState=" + state + " where btnState=? " + " and " + " userId=?";
        } else {
            sql = "update " + ElevatorDBHelper.tableName + " set btnState=" + state + " where releaseId=? " + " and " + " userId=?";
        }
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // The first bind value fills btnState=? with "0" in the no-id case and releaseId=?
            // otherwise, so updateMessageStatus(1, "") moves every state-0 row of the user to 1.
            db.execSQL(sql, new String[]{isDeleteAll ? "0" : id, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {
        }

    }

    public void deleteAll() {
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // A null where clause removes every row of every user, not only the current one.
            db.delete(ElevatorDBHelper.tableName, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Returns true once the cursor has a first row, so one match and many matches give the same
     * answer; a query error leaves isHave false.
     */
    public boolean isHaveRelease(String releaseId) {
        String sql = "select * from " + ElevatorDBHelper.tableName + " where releaseId=? " + " and " + " userId=?";
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        Cursor cursor = null;
        boolean isHave = false;
        try {
            cursor = db.rawQuery(sql, new String[]{releaseId, ILoginService.getIntance().getLastUserId()});
            if (cursor != null && cursor.moveToFirst()) {
                isHave = true;
            } else {
                isHave = false;
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHave;
    }

    public void deleateRelease(String releaseId) {
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // Removes every row of the current user carrying this releaseId; other users' rows
            // with the same id stay.
            db.delete(ElevatorDBHelper.tableName, "releaseId=? " + " and " + " userId=?", new String[]{releaseId, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {

        }
    }

    public List<MessageDTO> getMsgAllDTO() {
        List<MessageDTO> datas = new ArrayList<MessageDTO>();
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        Cursor cursor = null;
        // Rows come back with the highest ID first.
        String sql = "select * from  " + ElevatorDBHelper.tableName + " where userId=?" + " order by ID desc";
        // rawQuery runs outside the try, so an error here reaches the caller, while an error while
        // reading rows is logged and the rows parsed so far are returned.
        cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});

        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MessageDTO model = parseMessage(cursor);
                    datas.add(model);
                    LogUtil.println("--" + "11111");
                }
            }
        } catch (Exception e) {
            LogUtil.println("--" + "Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * Returns null when the user has no rows; otherwise the row the cursor yields last, and the
     * query carries no ORDER BY.
     */
    public MessageDTO getMsgLastDto() {
        MessageDTO model = null;
        ElevatorDBHelper dbHelper = ElevatorDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        Cursor cursor = null;
        String sql = "select * from " + ElevatorDBHelper.tableName + " where userId=?";
        cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});

        try {
            if (cursor != null) {
                if (cursor.moveToLast()) {
                    model = parseMessage(cursor);
                    LogUtil.println("--" + model);
                }
            }
        } catch (Exception e) {
            LogUtil.println("--" + "Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return model;
    }

    /**
     * Reads the row the cursor is already on; only six text columns are copied, so mesTime, userId
     * and the row ID are not visible on the result.
     */
    private MessageDTO parseMessage(Cursor cursor) {
        String code = cursor.getString(cursor.getColumnIndex("code"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String content = cursor.getString(cursor.getColumnIndex("content"));
        String subType = cursor.getString(cursor.getColumnIndex("subType"));
        String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
        String subDate = cursor.getString(cursor.getColumnIndex("subDate"));

        MessageDTO messModel = new MessageDTO();
        messModel.setCode(code);
        messModel.setTitle(title);
        messModel.setContent(content);
        messModel.setSubType(subType);
        messModel.setTaskId(taskId);
        messModel.setSubDate(subDate);

        LogUtil.println("--" + "2222");
        return messModel;
    }

}
