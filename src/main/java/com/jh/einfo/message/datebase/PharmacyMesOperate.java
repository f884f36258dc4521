/*
 * Keeps pharmacy push messages per user in PharmacyDBHelper's table and returns them as MessageDTO
 * objects. One shared instance, made with the first context it is given, asks PharmacyDBHelper for
 * its cached database on each call. Each method but deleteAll stamps or filters rows by
 * ILoginService's last user id, so a change of login changes what reads and updates see.
 * insertMessage adds rows from JSON that start with btnState 0 and a null releaseId; the other
 * methods mark, test, remove or list rows, and the two list-style reads build DTOs through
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

public class PharmacyMesOperate {

    private static PharmacyMesOperate instance;
    private Context context;

    private PharmacyMesOperate(Context context) {
        this.context = context;
    }

    /**
     * Later calls hand back the first instance and drop their context argument, so the first
     * caller's context serves every PharmacyDBHelper lookup.
     */
    public static PharmacyMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (PharmacyMesOperate.class) {
                if (instance == null) {
                    instance = new PharmacyMesOperate(context);
                }
            }
        }
        return instance;
    }

    public void insertMessage(String mesContent, String mesTime){
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        LogUtil.println("---insert---start");
        // fromJson yields null for an empty string, and msg is dereferenced below, so callers must
        // pass a JSON object.
        MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
        ContentValues cv = new ContentValues();
        // mesTime is supplied by the caller, not read from the JSON; userId links the row to the
        // logged-in user for every later per-user query.
        cv.put("mesTime", mesTime);
        cv.put("userId", ILoginService.getIntance().getLastUserId());
        cv.put("code", msg.getCode());
        cv.put("title", msg.getTitle());
        cv.put("content", msg.getContent());
        cv.put("subType", msg.getSubType());
        cv.put("taskId", msg.getTaskId());
        cv.put("subDate", msg.getSubDate());
        // The return is the new row id or -1 on failure; it only reaches the log, so failures stay
        // silent to the caller.
        long i = db.insert(PharmacyDBHelper.tableName, null, cv);
        LogUtil.println("---insert---" + i);
    }

    /**
     * Only the row selectors are bind arguments; state is an int spliced into the SQL text, and
     * any exception from execSQL is dropped.
     */
    public void updateMessageStatus(int state, String id) {
        boolean isDeleteAll = TextUtils.isEmpty(id);
        String sql;

        // Without an id, every row of the current user still in state 0 is updated
        if (isDeleteAll) {
            sql = "update " + PharmacyDBHelper.tableName + " set btnState=" + state + " where btnState=? " + " and " + " userId=?";
        } else {
            sql = "update " + PharmacyDBHelper.tableName + " set btnState=" + state + " where releaseId=? " + " and " + " userId=?";
        }
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // With an empty or null id, "0" is bound to btnState=?, so updateMessageStatus(2,
            // null) changes every untouched row of the user to 2; otherwise the id is bound to
            // releaseId=?.
            db.execSQL(sql, new String[]{isDeleteAll ? "0" : id, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {
        }

    }

    public void deleteAll() {
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // No where clause is given, so rows of all users are deleted.
            db.delete(PharmacyDBHelper.tableName, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Any match yields true, and a failed query leaves the false default in place.
     */
    public boolean isHaveRelease(String releaseId) {
        String sql = "select * from " + PharmacyDBHelper.tableName + " where releaseId=? " + " and " + " userId=?";
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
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
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        try {
            // Only rows belonging to the current user with this releaseId are removed.
            db.delete(PharmacyDBHelper.tableName, "releaseId=? " + " and " + " userId=?", new String[]{releaseId, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {

        }
    }

    public List<MessageDTO> getMsgAllDTO() {
        List<MessageDTO> datas = new ArrayList<MessageDTO>();
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        Cursor cursor = null;
        // ID is an autoincrement key, so ordering by it descending lists the newest insert first.
        String sql = "select * from  " + PharmacyDBHelper.tableName + " where userId=?" + " order by ID desc";
        // This query sits outside the try, so its errors propagate; failures while iterating are
        // logged and the partly filled list is returned.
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
     * null means the user has no stored rows; otherwise the cursor's last row is parsed, though
     * the query has no ORDER BY.
     */
    public MessageDTO getMsgLastDto() {
        MessageDTO model = null;
        PharmacyDBHelper dbHelper = PharmacyDBHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getDb();
        Cursor cursor = null;
        String sql = "select * from " + PharmacyDBHelper.tableName + " where userId=?";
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
     * The cursor must already sit on a row; mesTime, userId, releaseId, btnState and ID are not
     * copied into the result.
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
