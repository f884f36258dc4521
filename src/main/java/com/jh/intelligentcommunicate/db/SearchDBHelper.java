/*
 * Keeps search keys in the HistorySearch table of a separate database, one row for each key and
 * user, with a time in milliseconds. The insert first deletes the same key for the same user
 * inside a transaction, so entering a key again leaves one row with a newer time. The select
 * orders by that time to list recent keys. The singleton takes its context from AppSystem, and the
 * insert, select and clear methods are synchronized on it.
 */
package com.jh.intelligentcommunicate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.intelligentcommunicate.dto.result.HistorySearchKeyDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of the sent-notice search, per signed-in user: a key entered again moves to
 * the front.
 */
public class SearchDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "communicate_search.db";
    private static final String TABLE = "HistorySearch";
    private static SearchDBHelper instance;

    private SearchDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized SearchDBHelper getInstance() {
        if (instance == null) {
            Context context = AppSystem.getInstance().getContext();
            // Holds the application context when there is one, because the singleton lives longer
            // than any screen.
            instance = new SearchDBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE
                + " (ID integer primary key autoincrement, searchKey text, userId text, searchTime integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the whole search history.
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    /** Keeps the key for the current user (its userId when set), newest first. */
    public synchronized void insertHistorySearch(HistorySearchKeyDTO dto) {
        // A null DTO or an empty key stores nothing.
        if (dto == null || TextUtils.isEmpty(dto.getKey())) {
            return;
        }
        // When the DTO has no userId, the key is stored for the signed-in user.
        String userId = TextUtils.isEmpty(dto.getUserId()) ? ContextDTO.getCurrentUserId() : dto.getUserId();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting the old row first is what moves a repeated key to the front. For example,
            // "abc" entered at times 100 and 200 leaves one row at 200, which is listed before a
            // key from 150.
            db.delete(TABLE, "searchKey=? and userId=?", new String[]{dto.getKey(), userId});
            ContentValues values = new ContentValues();
            values.put("searchKey", dto.getKey());
            values.put("userId", userId);
            // A zero or negative time is replaced by the current time in milliseconds.
            values.put("searchTime", dto.getSearchTime() > 0 ? dto.getSearchTime() : System.currentTimeMillis());
            // The transaction commits only if the insert returned a row id. On -1, endTransaction
            // rolls back, and the delete is undone too.
            if (db.insert(TABLE, null, values) != -1) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
    }

    /** The user's last keys, newest first, at most count. */
    public synchronized List<HistorySearchKeyDTO> selectHistorySearch(String userId, int count) {
        List<HistorySearchKeyDTO> list = new ArrayList<HistorySearchKeyDTO>();
        // A null userId is replaced by "" so that the query arguments hold no null. Rows come
        // newest first, with ID desc breaking ties of equal time, and count is used as the LIMIT;
        // for example, count 10 gives at most ten keys.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"searchKey", "userId", "searchTime"},
                "userId=?", new String[]{userId == null ? "" : userId}, null, null,
                "searchTime desc, ID desc", String.valueOf(count));
        try {
            while (cursor.moveToNext()) {
                HistorySearchKeyDTO dto = new HistorySearchKeyDTO();
                dto.setKey(cursor.getString(0));
                dto.setUserId(cursor.getString(1));
                dto.setSearchTime(cursor.getLong(2));
                list.add(dto);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    /** Forgets the current user's keys. */
    public synchronized void clearHistorySearch() {
        // Deletes only the signed-in user's rows; keys stored under another userId stay.
        getWritableDatabase().delete(TABLE, "userId=?", new String[]{ContextDTO.getCurrentUserId()});
    }
}
