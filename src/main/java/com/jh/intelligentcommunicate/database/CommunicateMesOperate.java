/*
 * Stores push messages for the logged-in user in the SQLite table CommunicateMsg and reads them
 * back as MessageDTO objects. Every read, update and single-row delete is limited to
 * ILoginService's last user id, but deleteAll clears every user's rows. insertMessage parses
 * message JSON and replaces any row with the same releaseId. Its list fields are stored as JSON
 * text, which parseMessage turns back into lists. A single instance, reached through getInstance,
 * opens the database through CommunicateDBHelper on each call.
 */
package com.jh.intelligentcommunicate.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息处理
 *
 */
public class CommunicateMesOperate {

    /**
     * The context passed on the first getInstance call; contexts given to later calls are ignored.
     */
    private Context context;
    private static CommunicateMesOperate instance;

    private CommunicateMesOperate(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the locked check stops two threads from each creating one.
     */
    public static CommunicateMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunicateMesOperate.class) {
                if (instance == null) {
                    instance = new CommunicateMesOperate(context);
                }
            }
        }
        return instance;
    }


    /**
     * 插入数据
     *
     * @param mesContent
     * @param mesTime
     */
    public void insertMessage(String mesContent, String mesTime) {
        // mesContent must be the JSON of a MessageDTO, because its releaseId, sender and list
        // fields all come from that parsed object.
        CommunicateDBHelper intelligentDBHelper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase db = intelligentDBHelper.getDb();
        LogUtil.println("---insert---start");

        MessageDTO msg = new Gson().fromJson(mesContent, MessageDTO.class);
        //根据消息的releaseid查询本地是否有该条数据
        if (isHaveRelease(msg.getReleaseId())) {
            //有则删除该条数据重新添加
            deleateRelease(msg.getReleaseId());
        }

        ContentValues lastValues = new ContentValues();
        lastValues.put("mesTime", mesTime);
        lastValues.put("releaseId", msg.getReleaseId());
        // The sender id from the message goes in senduserId, while userId holds the current login,
        // which scopes every per-user query in this class.
        lastValues.put("senduserId", msg.getUserId());
        lastValues.put("userId", ILoginService.getIntance().getLastUserId());
        lastValues.put("tip", msg.getTip());
        lastValues.put("title", msg.getTitle());
        lastValues.put("nickName", msg.getNickName());
        lastValues.put("userImg", msg.getUserImg());
        lastValues.put("subDate", msg.getSubDate());
        lastValues.put("content", msg.getContent());
        // The lists are stored as Gson JSON text. A null list is written as the literal null and
        // reads back as null in parseMessage.
        lastValues.put("attachList", new Gson().toJson(msg.getAttachList()));
        lastValues.put("isBtn", msg.getIsBtn());
        lastValues.put("totalCount", msg.getTotalCount());
        lastValues.put("btnState", msg.getBtnState());
        lastValues.put("roleName", msg.getRoleName());
        lastValues.put("addressInfo", new Gson().toJson(msg.getAddressInfo()));
        lastValues.put("linkUrlInfo", new Gson().toJson(msg.getLinkUrlInfo()));

        // SQLiteDatabase.insert returns the new row id, or -1 on failure; the value is only
        // logged.
        long i = db.insert("CommunicateMsg", null, lastValues);
        LogUtil.println("---insert---" + i);

    }

    /**
     * 消息中状态处理
     * @param status 状态
     * @param releaseId 消息id
     */
    public void  updateMessageStatus(int status,String releaseId){
        // An empty releaseId switches to a bulk update. For example, updateMessageStatus(1, "")
        // sets btnState to 1 on every row of the current user whose btnState is 0.
        boolean isAll = TextUtils.isEmpty(releaseId);
        String   sql = "";
        if(isAll){
            sql = "update CommunicateMsg set btnState="+status +" where btnState=? and  userId=?";
        }else{
            sql = "update CommunicateMsg set btnState="+status +" where releaseId=? and  userId=?";
        }
        CommunicateDBHelper intelligentDBHelper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase db = intelligentDBHelper.getDb();
        try {
            // status is an int joined into the SQL text, while the other two values are bound as
            // parameters; any exception is caught and dropped.
            db.execSQL(sql,new String[]{isAll?"0":releaseId, ILoginService.getIntance().getLastUserId()});
        }catch (Exception e){

        }
    }

    /**
     * 删除全部数据
     */
    public void deleteAll() {
        // A null where clause removes every row in the table, for all users, not only the current
        // one.
        CommunicateDBHelper intelligentDBHelper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase db = intelligentDBHelper.getDb();
        try{
            db.delete("CommunicateMsg", null, null);
        }catch (Exception e){

        }
    }

    /**
     * 根据消息id查询本地数据中是否存在
     *
     * @param releaseId 消息id
     * @return
     */
    public boolean isHaveRelease(String releaseId) {
        // Matches on both releaseId and the current user, so the same releaseId stored for another
        // user is not seen.
        String sql = "select * from CommunicateMsg where releaseId=? and userId=?";
        CommunicateDBHelper intelligentDBHelper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase db = intelligentDBHelper.getDb();
        boolean isHave = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql,
                    new String[]{releaseId, ILoginService.getIntance().getLastUserId()});
            // Any matching row gives true; an exception leaves the result false.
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

    /**
     * 根据消息id删除消息
     *
     * @param releaseId
     */
    public void deleateRelease(String releaseId) {
        CommunicateDBHelper intelligentDBHelper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase db = intelligentDBHelper.getDb();
        try{
            // Uses the same releaseId-plus-user key as isHaveRelease, so it removes exactly the
            // rows that check found.
            String             selection     = "releaseId=? and userId=?";
            String[]           selectionArgs = {releaseId, ILoginService.getIntance().getLastUserId()};
            db.delete("CommunicateMsg", selection, selectionArgs);
        }catch (Exception e){

        }
    }


    public List<MessageDTO> getMsgAllDTO() {
        List<MessageDTO> datas  = new ArrayList<>();
        CommunicateDBHelper helper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase      db     = helper.getDb();
        String              sql    = "select * from CommunicateMsg where userId=?";
        // The query runs outside the try, so an exception from rawQuery reaches the caller. The
        // statement has no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor              cursor = db.rawQuery(sql,new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (cursor != null) {
                // An exception while parsing ends the loop, and the messages read so far are still
                // returned.
                while (cursor.moveToNext()) {
                    MessageDTO model = parseMessage(cursor);
                    datas.add(model);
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

    /**
     * 获取最新一条数据
     * @return
     */
    public MessageDTO getMsgLastDto(){
        // Null is returned when the user has no rows or reading fails.
        MessageDTO model = null;
        CommunicateDBHelper helper = CommunicateDBHelper.getInstance(context);
        SQLiteDatabase      db     = helper.getDb();
        String              sql    = "select * from CommunicateMsg where userId=?";
        Cursor              cursor = db.rawQuery(sql,new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (cursor != null ) {
               // Without ORDER BY, "last" is the final row of the cursor as SQLite returns it.
               if(cursor.moveToLast()){
                   model = parseMessage(cursor);
                   LogUtil.println("--"+model);
               }
            }
        } catch (Exception e) {
            LogUtil.println("--Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return model ;
    }


    /**
     * Expects the cursor to sit on a row holding all the columns written by insertMessage. Every
     * column is read as a string, including isBtn, totalCount and btnState.
     */
    private MessageDTO parseMessage(Cursor cursor) {
        String releaseId    = cursor.getString(cursor.getColumnIndex("releaseId"));
        String userId       = cursor.getString(cursor.getColumnIndex("senduserId"));
        String tip          = cursor.getString(cursor.getColumnIndex("tip"));
        String title        = cursor.getString(cursor.getColumnIndex("title"));
        String nickName     = cursor.getString(cursor.getColumnIndex("nickName"));
        String userImg      = cursor.getString(cursor.getColumnIndex("userImg"));
        String subDate      = cursor.getString(cursor.getColumnIndex("subDate"));
        String content      = cursor.getString(cursor.getColumnIndex("content"));
        String attachList   = cursor.getString(cursor.getColumnIndex("attachList"));
        String isBtn        = cursor.getString(cursor.getColumnIndex("isBtn"));
        String totalCount   = cursor.getString(cursor.getColumnIndex("totalCount"));
        String btnState     = cursor.getString(cursor.getColumnIndex("btnState"));
        String mesTime      = cursor.getString(cursor.getColumnIndex("mesTime"));
        String linkUrlInfo  = cursor.getString(cursor.getColumnIndex("linkUrlInfo"));
        String addressInfo  = cursor.getString(cursor.getColumnIndex("addressInfo"));
        String roleName     = cursor.getString(cursor.getColumnIndex("roleName"));

        MessageDTO message = new MessageDTO();
        message.setReleaseId(releaseId);
        message.setUserId(userId);
        message.setTip(tip);
        message.setTitle(title);
        message.setNickName(nickName);
        message.setUserImg(userImg);
        message.setSubDate(subDate);
        message.setContent(content);
        message.setMesTime(mesTime);
        message.setRoleName(roleName);

        //附件
        Type type = new TypeToken<List<MessageDTO.AttachList>>() {
        }.getType();
        List<MessageDTO.AttachList> list = new Gson().fromJson(attachList, type);

        type = new TypeToken<List<MessageDTO.AddressInfo>>() {
        }.getType();
        List<MessageDTO.AddressInfo> listAdress = new Gson().fromJson(addressInfo, type);

        type = new TypeToken<List<String>>() {
        }.getType();
        List<String> listlink = new Gson().fromJson(linkUrlInfo, type);


        message.setLinkUrlInfo(listlink);
        message.setAddressInfo(listAdress);
        message.setAttachList(list);
        message.setIsBtn(isBtn);
        message.setTotalCount(totalCount);
        message.setBtnState(btnState);

        LogUtil.println("--2222");
        return message;
    }


}
