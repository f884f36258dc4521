/*
 * Keeps recent contacts in one SQLite table through a single helper built on the app-wide context.
 * query turns cursor rows into NewlyContactsDto through read. updateNewlyContactsDto maps a dto to
 * columns with values and updates matching rows, inserting when none match; delete removes rows.
 * The public data methods are synchronized on the single instance, so calls from several threads
 * run one at a time.
 */
package com.jh.publiccontact.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;
import com.jh.publiccomtactinterface.model.NewlyContactsDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Local store of the recent contacts (table newly_contacts). Columns: logined_userid,
 * user_app_id, from_id (the other user), user_status, scene_type, square_id, name, head,
 * last_message, unread, is_read, date (ms). Queries take SQL selections on these columns.
 */
public class NewlyContactsHelperNew extends SQLiteOpenHelper {
    public static final String DB_NAME = "newly_contacts.db";
    public static final String TABLE = "newly_contacts";
    /**
     * Created on first getInstance call and kept for the life of the process.
     */
    private static NewlyContactsHelperNew instance;

    private NewlyContactsHelperNew(Context context) {
        // Schema version 1 with no cursor factory; raising the version runs onUpgrade.
        super(context, DB_NAME, null, 1);
    }

    public static synchronized NewlyContactsHelperNew getInstance() {
        if (instance == null) {
            // Uses the application context from AppSystem rather than a caller's context.
            instance = new NewlyContactsHelperNew(AppSystem.getInstance().getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an autoincrement key; date holds epoch milliseconds as an integer.
        db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement,"
                + " logined_userid text, user_app_id text, from_id text, user_status integer, scene_type text,"
                + " square_id text, name text, head text, last_message text, unread integer, is_read integer,"
                + " date integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored contact and recreates the empty table.
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    /** The contacts matching selection, newest first unless orderBy says otherwise. */
    public synchronized List<NewlyContactsDto> query(String selection, String[] selectionArgs, String[] columns,
                                                     String groupBy, String having, String orderBy, String limit) {
        List<NewlyContactsDto> list = new ArrayList<>();
        Cursor c = null;
        try {
            // A null orderBy falls back to "date desc", newest first; null columns selects all
            // columns.
            c = getReadableDatabase().query(TABLE, columns, selection, selectionArgs, groupBy, having,
                    orderBy == null ? "date desc" : orderBy, limit);
            while (c.moveToNext()) {
                // read copes with a narrowed projection, leaving fields whose columns are absent
                // at their defaults.
                list.add(read(c));
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Updates the contacts matching whereClause with dto (scene type sceneType); inserts dto when
     * none matches. Returns the number of rows written.
     */
    public synchronized int updateNewlyContactsDto(NewlyContactsDto dto, String whereClause, String[] whereArgs,
                                                   String sceneType) {
        if (sceneType != null) {
            // The given sceneType overwrites the dto's own, so the caller's dto is changed too.
            dto.setSceneType(sceneType);
        }
        ContentValues v = values(dto);
        SQLiteDatabase db = getWritableDatabase();
        // update returns the number of matched rows; if several match, they all receive the same
        // values.
        int n = db.update(TABLE, v, whereClause, whereArgs);
        if (n == 0) {
            // insert returns the new row id or -1 on failure, so n ends as 1 or 0 here.
            n = db.insert(TABLE, null, v) >= 0 ? 1 : 0;
        }
        return n;
    }

    /** Removes the contacts matching whereClause. */
    public synchronized int delete(String whereClause, String[] whereArgs) {
        // A null whereClause removes every row; the return value is the count removed.
        return getWritableDatabase().delete(TABLE, whereClause, whereArgs);
    }

    private static ContentValues values(NewlyContactsDto dto) {
        ContentValues v = new ContentValues();
        v.put("logined_userid", dto.getLoginUserId());
        v.put("user_app_id", dto.getUserAppId());
        v.put("from_id", dto.getOthersideuserid());
        v.put("user_status", dto.getUserStatus());
        v.put("scene_type", dto.getSceneType());
        v.put("square_id", dto.getSquareId());
        v.put("name", dto.getName());
        v.put("head", dto.getHeadsculpture());
        v.put("last_message", dto.getLastMessage());
        v.put("unread", dto.getUnreadCount());
        // The boolean is stored as 1 or 0 and read back as non-zero.
        v.put("is_read", dto.isRead() ? 1 : 0);
        // A null date stamps the current time, so updating with no date moves the contact to the
        // top of the default newest-first order.
        v.put("date", dto.getDate() == null ? System.currentTimeMillis() : dto.getDate().getTime());
        return v;
    }

    private static NewlyContactsDto read(Cursor c) {
        NewlyContactsDto d = new NewlyContactsDto();
        d.setLoginUserId(str(c, "logined_userid"));
        d.setUserAppId(str(c, "user_app_id"));
        d.setOthersideuserid(str(c, "from_id"));
        d.setSceneType(str(c, "scene_type"));
        d.setSquareId(str(c, "square_id"));
        d.setName(str(c, "name"));
        d.setHeadsculpture(str(c, "head"));
        d.setLastMessage(str(c, "last_message"));
        // getColumnIndex gives -1 for a column outside the projection, and the field then keeps
        // its default.
        int i = c.getColumnIndex("user_status");
        if (i >= 0) {
            d.setUserStatus(c.getInt(i));
        }
        i = c.getColumnIndex("unread");
        if (i >= 0) {
            d.setUnreadCount(c.getInt(i));
        }
        i = c.getColumnIndex("is_read");
        if (i >= 0) {
            d.setRead(c.getInt(i) != 0);
        }
        i = c.getColumnIndex("date");
        if (i >= 0) {
            d.setDate(new Date(c.getLong(i)));
        }
        return d;
    }

    private static String str(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        // Returns null both for a column missing from the projection and for an SQL NULL.
        return i >= 0 ? c.getString(i) : null;
    }
}
