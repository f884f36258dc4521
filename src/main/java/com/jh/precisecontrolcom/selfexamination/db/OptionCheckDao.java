package com.jh.precisecontrolcom.selfexamination.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.bean.ContextDTO;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The check items being photographed, kept until their data was submitted: one row per
 * InspectOptionId with the item as JSON, whether all photos were taken (IsPhotoFinish "1") and
 * the photo type ("1" for a reform). Rows and their guides (OptionGuideDao) are removed when the
 * item was submitted, or as "abnormal" when the photographing was left unfinished.
 */
public class OptionCheckDao extends TableDAO {
    public static String tableName = "OptionCheck";
    private static OptionCheckDao dao;

    public OptionCheckDao(Context context) {
        super(context);
    }

    public static synchronized OptionCheckDao getInstantion(Context context) {
        if (dao == null) {
            dao = new OptionCheckDao(context);
        }
        return dao;
    }

    /** Wraps check for storing: its JSON, photos not finished yet, the photo type and the store. */
    public static OptionCheckJson getOPtionCheckJson(OptionCheck check, String photoType) {
        Gson gson = new Gson();
        String json = gson.toJson(check);
        OptionCheckJson result = gson.fromJson(json, OptionCheckJson.class);
        result.setCheckOptionJson(json);
        result.setIsPhotoFinish("0");
        result.setPhotoType(photoType);
        result.setStoreId(OptionUtils.getInstance().getStoreId());
        result.setUserId(ContextDTO.getCurrentUserId());
        return result;
    }

    private SQLiteDatabase getDb() {
        return DataBaseManager.getInstance().openDatabase();
    }

    private void closeDb() {
        DataBaseManager.getInstance().closeDatabase();
    }

    private OptionCheckJson read(Cursor cursor) {
        String json = cursor.getString(cursor.getColumnIndex("CheckOptionJson"));
        OptionCheckJson item = null;
        try {
            item = json == null ? null : new Gson().fromJson(json, OptionCheckJson.class);
        } catch (RuntimeException ignored) {
        }
        if (item == null) {
            item = new OptionCheckJson();
        }
        item.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
        item.setCheckOptionJson(json);
        item.setIsPhotoFinish(cursor.getString(cursor.getColumnIndex("IsPhotoFinish")));
        item.setPhotoType(cursor.getString(cursor.getColumnIndex("PhotoType")));
        item.setStoreId(cursor.getString(cursor.getColumnIndex("StoreId")));
        item.setUserId(cursor.getString(cursor.getColumnIndex("UserId")));
        return item;
    }

    private List<OptionCheckJson> query(String where, String[] args) {
        List<OptionCheckJson> list = new ArrayList<>();
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + tableName + (where == null ? "" : " where " + where), args);
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDb();
        }
        return list;
    }

    /** Stores the item unless a row for its id exists already. */
    public synchronized void InsertOneToTable(OptionCheckJson item, String photoType) {
        if (item == null || item.getInspectOptionId() == null) {
            return;
        }
        if (getByOptionid(item.getInspectOptionId()) != null) {
            return;
        }
        SQLiteDatabase db = getDb();
        try {
            ContentValues values = new ContentValues();
            values.put("InspectOptionId", item.getInspectOptionId());
            values.put("CheckOptionJson", item.getCheckOptionJson() != null ? item.getCheckOptionJson()
                    : new Gson().toJson(item));
            values.put("IsPhotoFinish", item.getIsPhotoFinish());
            values.put("PhotoType", photoType != null ? photoType : item.getPhotoType());
            values.put("StoreId", item.getStoreId());
            values.put("UserId", item.getUserId());
            values.put("CreateTime", System.currentTimeMillis());
            db.insert(tableName, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDb();
        }
    }

    /** The stored item of this id, or null. */
    public synchronized OptionCheckJson getByOptionid(String inspectOptionId) {
        List<OptionCheckJson> list = query("InspectOptionId = ?", new String[]{String.valueOf(inspectOptionId)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The stored item of this id whose photos were all taken but whose data is not submitted yet, or null. */
    public synchronized OptionCheckJson getUnByOptionid(String inspectOptionId) {
        List<OptionCheckJson> list = query("InspectOptionId = ? and IsPhotoFinish = '1'",
                new String[]{String.valueOf(inspectOptionId)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The stored items with this photo-finished state ("1" or "0"). */
    public synchronized List<OptionCheckJson> queryByPhotoFinish(String isPhotoFinish) {
        return query("IsPhotoFinish = ?", new String[]{String.valueOf(isPhotoFinish)});
    }

    /** Marks the photos of the item as finished ("1") or not ("0"). */
    public synchronized void updatePhotoFinish(String inspectOptionId, String isPhotoFinish) {
        SQLiteDatabase db = getDb();
        try {
            ContentValues values = new ContentValues();
            values.put("IsPhotoFinish", isPhotoFinish);
            db.update(tableName, values, "InspectOptionId = ?", new String[]{String.valueOf(inspectOptionId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDb();
        }
    }

    /** Removes the row of the item (its guides stay). */
    public synchronized void clearDataByInspectOptionId(String inspectOptionId) {
        SQLiteDatabase db = getDb();
        try {
            db.delete(tableName, "InspectOptionId = ?", new String[]{String.valueOf(inspectOptionId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDb();
        }
    }

    /** Removes every item whose photographing was left unfinished, with its guides. */
    public synchronized void delAbnormalData(Context context) {
        for (OptionCheckJson item : queryByPhotoFinish("0")) {
            delAbnormalData(context, item.getInspectOptionId());
        }
    }

    /** Removes the item and its guides (after its data was submitted, or when it is dropped). */
    public synchronized void delAbnormalData(Context context, String inspectOptionId) {
        clearDataByInspectOptionId(inspectOptionId);
        OptionGuideDao.getInstantion(context).clearDataFromTable(inspectOptionId);
    }

    /** Removes the items taken for a reform (photo type "1") with their guides. */
    public synchronized void delAbnormalReformData(Context context) {
        for (OptionCheckJson item : query("PhotoType = '1'", null)) {
            delAbnormalData(context, item.getInspectOptionId());
        }
    }
}
