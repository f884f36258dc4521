/*
 * Both tables are keyed by the search type's value. Hot words also carry their fetch time, and
 * history rows carry the user id, with a null id stored and queried as an empty string. Every
 * public method is synchronized on the one shared instance and goes through one cached writable
 * database. The two inserts run as transactions, so a failure leaves the earlier rows in place.
 */
package com.jh.search.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;
import com.jh.search.dto.HistorySearchKeyDTO;
import com.jh.search.dto.HotKeyWordDTO;
import com.jh.searchinterface.contants.SearchEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The search data kept on the device: the hot words of each type (with the time they were
 * fetched) and the user's search history of each type.
 */
public class SearchDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "search.db";
    private static final String HOT = "hot_key_word";
    private static final String HISTORY = "history_search";
    /**
     * Made by getInstance with the application context, so it outlives any screen.
     */
    private static SearchDBHelper mInstance;
    /**
     * Opened on first use and kept open for the helper's life.
     */
    private SQLiteDatabase db;

    public static synchronized SearchDBHelper getInstance() {
        if (mInstance == null) {
            mInstance = new SearchDBHelper(AppSystem.getInstance().getContext());
        }
        return mInstance;
    }

    public SearchDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    private synchronized SQLiteDatabase getDb() {
        if (db == null) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + HOT
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, name TEXT, searchtype INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + HISTORY
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, userid VARCHAR, searchtype INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped and recreated, so an upgrade starts with no hot words and no
        // history.
        db.execSQL("DROP TABLE IF EXISTS " + HOT);
        db.execSQL("DROP TABLE IF EXISTS " + HISTORY);
        onCreate(db);
    }

    /** Replaces the hot words of the type. */
    public synchronized void insertHotKeyWord(SearchEnum.SearchType type, List<HotKeyWordDTO> words) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction: if the loop throws, endTransaction
            // rolls back and the old words of the type remain.
            db.delete(HOT, "searchtype=?", new String[]{String.valueOf(type.getValue())});
            for (HotKeyWordDTO word : words) {
                ContentValues values = new ContentValues();
                values.put("key", word.getKey());
                values.put("name", word.getName());
                values.put("searchtype", type.getValue());
                // Each word keeps the time it carries; selectLastHotTime reads the largest of
                // these.
                values.put("time", word.getTime());
                db.insert(HOT, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteHotKeyWord(SearchEnum.SearchType type) {
        getDb().delete(HOT, "searchtype=?", new String[]{String.valueOf(type.getValue())});
    }

    /** The hot words of the type, in the order they came. */
    public synchronized List<HotKeyWordDTO> selectHotKeyWord(SearchEnum.SearchType type) {
        List<HotKeyWordDTO> words = new ArrayList<>();
        // Ids grow with insertion, so the words come back in the order of the list last passed to
        // insertHotKeyWord.
        Cursor cursor = getDb().query(HOT, null, "searchtype=?", new String[]{String.valueOf(type.getValue())}, null, null, "id asc");
        try {
            while (cursor.moveToNext()) {
                HotKeyWordDTO word = new HotKeyWordDTO();
                word.setKey(cursor.getString(cursor.getColumnIndex("key")));
                word.setName(cursor.getString(cursor.getColumnIndex("name")));
                word.setSearchType(cursor.getInt(cursor.getColumnIndex("searchtype")));
                word.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                words.add(word);
            }
        } finally {
            cursor.close();
        }
        return words;
    }

    /** When the hot words of the type were fetched; 0 when there are none. */
    public synchronized long selectLastHotTime(SearchEnum.SearchType type) {
        // MAX always yields one row. With no rows of the type its value is NULL, which getLong
        // reads as 0.
        Cursor cursor = getDb().rawQuery("SELECT MAX(time) FROM " + HOT + " WHERE searchtype=?", new String[]{String.valueOf(type.getValue())});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Adds the word to the history (a word used again moves to the top). */
    public synchronized void insertHistorySearch(HistorySearchKeyDTO item) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            // A null id becomes empty, as in the select and the clear, so the delete matches rows
            // the same way they are looked up.
            String userId = item.getUserId() == null ? "" : item.getUserId();
            // Removing the same key first keeps one row per key, user and type. The new insert
            // takes a higher id, so "id desc" lists it first.
            db.delete(HISTORY, "key=? and userid=? and searchtype=?", new String[]{item.getKey(), userId, String.valueOf(item.getSearchType())});
            ContentValues values = new ContentValues();
            values.put("key", item.getKey());
            values.put("userid", userId);
            values.put("searchtype", item.getSearchType());
            // Commits only when the insert gives a row id; otherwise the delete is rolled back too
            // and the old entry stays.
            if (db.insert(HISTORY, null, values) != -1) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
    }

    /** The user's last count words of the type, newest first. */
    public synchronized List<HistorySearchKeyDTO> selectHistorySearch(String userId, SearchEnum.SearchType type, int count) {
        List<HistorySearchKeyDTO> data = new ArrayList<>();
        Cursor cursor = getDb().query(HISTORY, null, "userid=? and searchtype=?",
                new String[]{userId == null ? "" : userId, String.valueOf(type.getValue())}, null, null, "id desc limit 0," + count);
        try {
            while (cursor.moveToNext()) {
                HistorySearchKeyDTO item = new HistorySearchKeyDTO();
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setKey(cursor.getString(cursor.getColumnIndex("key")));
                item.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                item.setSearchType(cursor.getInt(cursor.getColumnIndex("searchtype")));
                data.add(item);
            }
        } finally {
            cursor.close();
        }
        return data;
    }

    public synchronized void clearHistorySearch(String userId, SearchEnum.SearchType type) {
        // Clears only the given user's rows of the type; a null user clears the rows kept with an
        // empty id.
        getDb().delete(HISTORY, "userid=? and searchtype=?", new String[]{userId == null ? "" : userId, String.valueOf(type.getValue())});
    }
}
