/*
 * Wraps an SQLite database for the live-store screens: it keeps one cached connection, can seed
 * the database file from a bundled asset, and reads or writes praise marks, a cached location,
 * area lookups, recently used areas and violation messages. The praise, location and area methods
 * get the connection from getDb and then close it and clear myDataBase in a finally block, so each
 * of those calls opens a fresh connection. The violation-message methods leave the cached
 * connection open, so insertViolationMessage can call isHaveRelease and deleateRelease and then
 * insert on the same handle. DB_PATH is static and set by every constructor, so the existence
 * check and the asset copy rely on an instance having been built first.
 */
package com.jh.live.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.live.message.MessageDTO;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;
import com.jh.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * File name of the database; joined with DB_PATH it gives the path that checkDataBase opens
     * and copyAssetsToFilesystem writes.
     */
    private static String DB_NAME = "JHLiveStore.db";
    private static String VIOLATION_TABLE_NAME = "storeViolation";
    /**
     * Directory of the database with a trailing slash, shared by all instances and overwritten by
     * each constructor; stays null until the first instance is built.
     */
    private static String DB_PATH;
    /**
     * Name of the bundled asset that is copied byte for byte over the database file.
     */
    private static String ASSETS_NAME = "JHLiveStore.db";
    private final Context myContext;
    /**
     * Connection cached by getDb; methods that close it set this back to null so the next getDb
     * call opens a new one.
     */
    private SQLiteDatabase myDataBase = null;
    /**
     * Version passed by the shorter constructors; when the stored version is lower,
     * SQLiteOpenHelper calls onUpgrade on open.
     */
    private static final int DB_VERSION = 11;
    private static final String praiseState = "create table IF NOT EXISTS lsdc_praise(ID Integer PRIMARY KEY "
            + "autoincrement, appId varchar(50), userId varchar(50), commentId varchar(50))";
    private static final String recentlyUse = "create table IF NOT EXISTS recentlyUse(ID Integer PRIMARY KEY autoincrement, code varchar(50), name varchar(50), spellCode varchar(50),level INTEGER,"
            + "groupIndex varchar(50),lat DOUBLE,lng DOUBLE,cLat DOUBLE,cLng DOUBLE,time INTEGER,nelat DOUBLE,nelng DOUBLE,swlat DOUBLE,swlng DOUBLE )";

    /**
     * Violation messages are stored per user: userId is filled from the login service on insert,
     * and the read queries filter on it.
     */
    private static final String storeViolation = "create table IF NOT EXISTS  " + VIOLATION_TABLE_NAME + "(ID Integer "
            + "PRIMARY KEY autoincrement, storeId varchar(50), subType INTEGER, appId varchar(50), type INTEGER, title "
            + "varchar(100), content varchar(500), nickName varchar(50), userImg varchar(50), messageId varchar(50), "
            + "userId varchar(50), subDate varchar(50) )";

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
        this.myContext = context;
        // getParent drops the file name from the database path, and the "/" is added so DB_PATH +
        // DB_NAME forms a full file path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

    }

    public DBHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DBHelper(Context context, String name) {
        this(context, name, DB_VERSION);
    }

    public DBHelper(Context context) {
        // The full path is taken from the context, so the name does not depend on whether an
        // earlier instance already set DB_PATH.
        this(context, context.getDatabasePath(DB_NAME).getPath());
    }

    /**
     * Opens lazily and reuses the cached handle; if opening for writing throws, it falls back to a
     * read-only open, so callers may get a database that rejects writes.
     */
    public SQLiteDatabase getDb() {
        if (myDataBase == null) {

            try {
                myDataBase = getWritableDatabase();
            } catch (Exception e) {
                myDataBase = getReadableDatabase();
            }
        }
        return myDataBase;
    }

    /**
     * Copies the asset only when the file cannot be opened, so an existing database is kept as it
     * is; DB_PATH must already be set by a constructor.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            copyAssetsToFilesystem();
        }
    }

    /**
     * Tests for a usable file by opening it read-only; a missing or unreadable file makes
     * openDatabase throw, which leaves checkDB null and yields false.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        String myPath = DB_PATH + DB_NAME;
        try {
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB == null ? false : true;
    }

    /**
     * Replaces the database file with the bundled asset and returns true on success or false on
     * any exception after closing both streams.
     */
    private boolean copyAssetsToFilesystem() {
        InputStream istream = null;
        OutputStream ostream = null;
        try {
            // The directory is created first because FileOutputStream cannot create missing parent
            // folders.
            File dbPath = new File(DB_PATH);
            if (!dbPath.exists()) {
                dbPath.mkdirs();
            }
            String outFileName = DB_PATH + DB_NAME;
            File dbf = new File(outFileName);
            // An old file is removed so the copy starts from an empty file.
            if (dbf.exists()) {
                dbf.delete();
            }
            AssetManager am = myContext.getAssets();
            istream = am.open(ASSETS_NAME);
            ostream = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks; read returns -1 at the end of the asset, which ends the
            // loop.
            while ((length = istream.read(buffer)) > 0) {
                ostream.write(buffer, 0, length);
            }
            istream.close();
            ostream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (istream != null) {
                    istream.close();
                }
                if (ostream != null) {
                    ostream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return false;
        }

    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three statements share one try, so if one of them throws, the statements after it
        // are skipped for this call.
        try {
            db.execSQL(praiseState);
            db.execSQL(recentlyUse);
            db.execSQL(storeViolation);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deletes the file and copies the asset over it before the table steps run against db, the
        // connection that SQLiteOpenHelper passes in.
        if (newVersion > oldVersion) {
            String myPath = DB_PATH + DB_NAME;
            myContext.deleteDatabase(myPath);
            copyAssetsToFilesystem();
        }
        // Each step runs for every older version it applies to, so an install below version 2
        // gets both tables here.
        if (oldVersion < 2) {
            try {
                db.execSQL(praiseState);
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IllegalStateException ee) {
                ee.printStackTrace();
            }
        }
        if (oldVersion < 3) {
            try {
                db.execSQL(storeViolation);
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IllegalStateException ee) {
                ee.printStackTrace();
            }

        }
    }

    /**
     * Writes a praise row for the current app and user into the praiseStore table, inside a
     * transaction.
     */
    public void insertPraise(String storeId) {
        SQLiteDatabase db = getDb();
        try {
            db.beginTransaction();
            ContentValues contentValue = new ContentValues();
            contentValue.put("appId", AppSystem.getInstance().getAppId());
            contentValue.put("userId", ContextDTO.getCurrentUserId());
            contentValue.put("storeId", storeId);
            contentValue.put("liveId", "");
            contentValue.put("temp1", "");
            contentValue.put("temp2", "");
            db.insert("praiseStore", null, contentValue);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
    }

    /**
     * Removes praise rows by storeId alone, so matching rows of every user are deleted.
     */
    public void deletePraise(String storeId) {
        SQLiteDatabase db = getDb();
        try {

            db.beginTransaction();
            db.delete("praiseStore", "storeId = ?", new String[]{storeId});
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
    }


    /**
     * Returns true when the current user has at least one praise row for the store; any exception
     * is swallowed and gives false.
     */
    public boolean checkStoreIsPraise(String storeId) {
        SQLiteDatabase db = getDb();
        String sql = "select * from praiseStore where storeId = ? and  userId = ?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{storeId, ContextDTO.getCurrentUserId()});
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
                myDataBase = null;
            }

        }
        return false;
    }

    /**
     * Looks up the area and its two ancestor codes in one query and returns the row with the
     * lowest level number found, checking level 1, then 2, then 3. The code needs at least four
     * characters, or substring throws before the query; empty or null input returns null.
     */
    public AreaDto selectParentArea(String code) {
        if (!TextUtils.isEmpty(code)) {
            // Ancestor codes come from zero-filling the tail: for code "345678", pCode is "340000"
            // and ccode is "345600".
            String pCode = code.substring(0, 2) + "0000";
            String ccode = code.substring(0, 4) + "00";
            String sql = "SELECT * FROM citys WHERE level !=1 and code IN (?,?,?)";
            List<AreaDto> list = excuteSelectArea(sql, new String[]{pCode, ccode, code});
            if (list.size() != 0) {
                AreaDto province = null;
                AreaDto city = null;
                AreaDto area = null;
                for (AreaDto v : list) {
                    switch (v.getLevel()) {
                        case 1:
                            province = v;
                            break;
                        case 2:
                            city = v;
                            break;
                        case 3:
                            area = v;
                            break;
                    }
                }
                // Rows with levels other than 1, 2 or 3 are ignored, so if only such rows match,
                // the method returns null.
                if (province != null) {
                    return province;
                } else if (city != null) {
                    return city;
                } else {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as selectParentArea without the level filter, so a level-1 row can match and be
     * returned first.
     */
    public AreaDto getParentAreaContaintOneLevel(String code) {
        if (!TextUtils.isEmpty(code)) {
            String pCode = code.substring(0, 2) + "0000";
            String ccode = code.substring(0, 4) + "00";
            String sql = "SELECT * FROM citys WHERE code IN (?,?,?)";
            List<AreaDto> list = excuteSelectArea(sql, new String[]{pCode, ccode, code});
            if (list.size() != 0) {
                AreaDto province = null;
                AreaDto city = null;
                AreaDto area = null;
                for (AreaDto v : list) {
                    switch (v.getLevel()) {
                        case 1:
                            province = v;
                            break;
                        case 2:
                            city = v;
                            break;
                        case 3:
                            area = v;
                            break;
                    }
                }
                if (province != null) {
                    return province;
                } else if (city != null) {
                    return city;
                } else {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * Joins the names of the matched level-1, level-2 and level-3 rows in that order with no
     * separator; a level with no match adds nothing, and an empty code or no match returns "".
     */
    public String getAreaAllName(String code) {
        // getStoreArea is called before the empty check and calls endsWith on its argument, so a
        // null code throws here.
        code = getStoreArea(code);
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String pCode = code.substring(0, 2) + "0000";
        String ccode = code.substring(0, 4) + "00";
        String sql = "SELECT * FROM citys WHERE level !=1 and code IN (?,?,?)";
        List<AreaDto> list = excuteSelectArea(sql, new String[]{pCode, ccode, code});
        if (list.size() == 0) {
            return "";
        }
        String pname = "";
        String cname = "";
        String aname = "";
        for (AreaDto v : list) {
            switch (v.getLevel()) {
                case 1:
                    pname = v.getName();
                    break;
                case 2:
                    cname = v.getName();
                    break;
                case 3:
                    aname = v.getName();
                    break;
            }
        }
        return pname + cname + aname;
    }

    /**
     * Returns the first row whose code equals the given code, or null when none match.
     */
    public AreaDto getAreaByCode(String code) {
        String sql = "SELECT * FROM citys WHERE code = ?";
        List<AreaDto> list = excuteSelectArea(sql, new String[]{getStoreArea(code)});
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns scode as passed; the endsWith call means a null argument throws
     * NullPointerException.
     */
    public String getStoreArea(String scode) {
        if (scode.endsWith("0000")) {

        }
        return scode;
    }

    public List<AreaDto> selectAllArea() {
        String sql = "SELECT * FROM citys WHERE level !=1 ORDER BY groupIndex,code";
        return excuteSelectArea(sql);
    }

    /**
     * Returns rows of level 2 only, ordered by groupIndex and then code.
     */
    public List<AreaDto> selectAreaLevel12() {
        String sql = "SELECT * FROM citys WHERE level in (2) ORDER BY groupIndex,code";
        return excuteSelectArea(sql);
    }

    /**
     * Finds the areas under a code by prefix match, ordered by level; empty input gives an empty
     * list without touching the database.
     */
    public List<AreaDto> selectSubArea(String code, int level) {
        String codeWhere;
        List<AreaDto> list;
        if (TextUtils.isEmpty(code)) {
            list = new ArrayList<AreaDto>();
            return list;
        } else {

            // Codes at level 1, or with one of the six prefixes checked by
            // isProvinceLevelMunicipality, match on their first two characters; the rest match on
            // four. For "345678" at level 2 the pattern is "3456%".
            if (level == 1 || isProvinceLevelMunicipality(code)) {
                codeWhere = code.substring(0, 2);
            } else {
                codeWhere = code.substring(0, 4);
            }
            String sql = "SELECT * FROM citys WHERE level !=1 and " + " code LIKE ? " + " ORDER BY level";
            list = excuteSelectArea(sql, new String[]{codeWhere + "%"});
            return list;
        }
    }

    /**
     * The search text goes inside % wildcards and is matched against both name and spellCode; any
     * % or _ inside the text also act as wildcards.
     */
    public List<AreaDto> selectAreaBySearch(String search) {
        String sql = "SELECT * FROM citys WHERE level !=1 and ( name LIKE ? OR spellCode like ?)";
        String pattern = "%" + search + "%";
        return excuteSelectArea(sql, new String[]{pattern, pattern});
    }

    /**
     * Delete and insert run in one transaction, so a failure before setTransactionSuccessful
     * leaves the previous location in place.
     */
    public void updateLastLocation(double lat, double lng) {
        SQLiteDatabase db = getDb();
        try {
            db.beginTransaction();
            db.delete("cacheLocation", "", null);
            ContentValues values = new ContentValues();
            values.put("lat", lat);
            values.put("lng", lng);
            db.insert("cacheLocation", null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
    }

    /**
     * Each row overwrites dto, so the last row returned wins; null when the table is empty or the
     * query throws.
     */
    public LocationDto selectLastLocation() {
        SQLiteDatabase db = getDb();
        String sql = "SELECT * FROM cacheLocation";
        Cursor cursor = null;
        LocationDto dto = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dto = new LocationDto();
                    dto.setmCacheLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    dto.setmCacheLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
        return dto;
    }

    /**
     * LIMIT 0,1 with time DESC picks the most recently used area; returns null when the history is
     * empty.
     */
    public AreaDto selectLastHistoryArea() {
        SQLiteDatabase db = getDb();
        String sql = "SELECT * FROM recentlyUse ORDER BY time DESC LIMIT 0,1";
        Cursor cursor = null;
        AreaDto dto = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dto = new AreaDto();
                    dto.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    dto.setName(cursor.getString(cursor.getColumnIndex("name")));
                    dto.setSpellCode(cursor.getString(cursor.getColumnIndex("spellCode")));
                    dto.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                    dto.setGroupIndex(cursor.getString(cursor.getColumnIndex("groupIndex")));
                    dto.setLat(cursor.getDouble(cursor.getColumnIndex("cLat")));
                    dto.setLng(cursor.getDouble(cursor.getColumnIndex("cLng")));
                    dto.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                    dto.setNelat(cursor.getDouble(cursor.getColumnIndex("neLat")));
                    dto.setNelng(cursor.getDouble(cursor.getColumnIndex("neLng")));
                    dto.setSwlat(cursor.getDouble(cursor.getColumnIndex("swLat")));
                    dto.setSwlng(cursor.getDouble(cursor.getColumnIndex("swLng")));
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
        return dto;
    }

    /**
     * Returns the history newest first; errors are swallowed, so a failed query yields an empty or
     * partial list.
     */
    public List<AreaDto> selectAllHistoryArea() {
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        List<AreaDto> list = new ArrayList<AreaDto>();
        String sql = "SELECT * FROM recentlyUse ORDER BY time DESC";
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AreaDto dto = new AreaDto();
                    dto.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    dto.setName(cursor.getString(cursor.getColumnIndex("name")));
                    dto.setSpellCode(cursor.getString(cursor.getColumnIndex("spellCode")));
                    dto.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                    dto.setGroupIndex(cursor.getString(cursor.getColumnIndex("groupIndex")));
                    dto.setLat(cursor.getDouble(cursor.getColumnIndex("cLat")));
                    dto.setLng(cursor.getDouble(cursor.getColumnIndex("cLng")));
                    dto.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                    dto.setNelat(cursor.getDouble(cursor.getColumnIndex("neLat")));
                    dto.setNelng(cursor.getDouble(cursor.getColumnIndex("neLng")));
                    dto.setSwlat(cursor.getDouble(cursor.getColumnIndex("swLat")));
                    dto.setSwlng(cursor.getDouble(cursor.getColumnIndex("swLng")));
                    list.add(dto);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
        return list;
    }

    /**
     * Records an area as most recently used, stamping it with the current time, so it sorts first
     * in the history queries.
     */
    public void insertHistoryArea(String code, String name,
                                  String spellCode, int level, String groupIndex,
                                  double lat, double lng, double neLat, double neLng, double swLat, double swLng) {
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            // Deleting an existing row with the same code first makes a repeat visit move that
            // area to the front instead of adding a duplicate.
            int isDelete = db.delete("recentlyUse", "code = ? ", new String[]{code});
            // The trim runs only when nothing was deleted, because reusing an existing code does
            // not grow the list.
            if (isDelete == 0) {
                // keep at most five entries: drop the oldest one when full
                cursor = db.rawQuery("SELECT code FROM recentlyUse ORDER BY time DESC", null);
                if (cursor != null) {
                    // With time DESC ordering the last row is the oldest, so at exactly five
                    // entries the oldest is dropped before the insert, leaving five.
                    if (cursor.getCount() == 5) {
                        cursor.moveToLast();
                        String deleteCode = cursor.getString(cursor.getColumnIndex("code"));
                        db.delete("recentlyUse", "code = ? ", new String[]{deleteCode});
                    }
                }
            }
            ContentValues contentValue = new ContentValues();
            contentValue.put("code", code);
            contentValue.put("name", name);
            contentValue.put("spellCode", spellCode);
            contentValue.put("level", level);
            contentValue.put("groupIndex", groupIndex);
            contentValue.put("cLat", lat);
            contentValue.put("cLng", lng);
            contentValue.put("time", System.currentTimeMillis());
            contentValue.put("neLat", neLat);
            contentValue.put("neLng", neLng);
            contentValue.put("swLat", swLat);
            contentValue.put("swLng", swLng);
            db.insert("recentlyUse", null, contentValue);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }

    }

    private List<AreaDto> excuteSelectArea(String sql) {
        return excuteSelectArea(sql, null);
    }

    /**
     * Runs an area query and maps every row to an AreaDto; exceptions are swallowed, so callers
     * get an empty or partial list and never null.
     */
    private List<AreaDto> excuteSelectArea(String sql, String[] selectionArgs) {
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        List<AreaDto> list = new ArrayList<AreaDto>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AreaDto dto = new AreaDto();
                    dto.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    dto.setName(cursor.getString(cursor.getColumnIndex("name")));
                    dto.setSpellCode(cursor.getString(cursor.getColumnIndex("spellCode")));
                    dto.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                    dto.setGroupIndex(cursor.getString(cursor.getColumnIndex("groupIndex")));
                    dto.setLat(cursor.getDouble(cursor.getColumnIndex("cLat")));
                    dto.setLng(cursor.getDouble(cursor.getColumnIndex("cLng")));
                    // getColumnIndex returns -1 when a column is absent, which makes getDouble
                    // throw; this inner catch lets a row from a table without these columns still
                    // be added with the other fields set.
                    try {
                        dto.setNelat(cursor.getDouble(cursor.getColumnIndex("neLat")));
                        dto.setNelng(cursor.getDouble(cursor.getColumnIndex("neLng")));
                        dto.setSwlat(cursor.getDouble(cursor.getColumnIndex("swLat")));
                        dto.setSwlng(cursor.getDouble(cursor.getColumnIndex("swLng")));
                    } catch (Exception e) {
                    }
                    list.add(dto);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
                myDataBase = null;
            }
        }
        return list;
    }

    /**
     * True when the code starts with one of six fixed two-character prefixes; selectSubArea then
     * matches on those two characters instead of four.
     */
    private boolean isProvinceLevelMunicipality(String code) {
        return code.startsWith("11")
                || code.startsWith("12")
                || code.startsWith("31")
                || code.startsWith("50")
                || code.startsWith("81")
                || code.startsWith("82");
    }

    /**
     * Parses one message JSON and stores it for the last logged-in user, replacing any stored row
     * with the same messageId. A JSON object without messageId makes getString throw, which is
     * caught, and nothing is inserted.
     */
    public void insertViolationMessage(String msgContent) {
        if (!TextUtils.isEmpty(msgContent)) {
            SQLiteDatabase db = getDb();
            try {
                LogUtil.println("---insert---start");
                JSONObject jsonObject = new JSONObject(msgContent);
                // The lookup and the delete leave the cached connection open, so db is still
                // usable for the insert below.
                if (isHaveRelease(jsonObject.getString("messageId"))) {
                    deleateRelease(jsonObject.getString("messageId"));
                }
                ContentValues contentValue = new ContentValues();
                // Only keys present in the JSON are written; absent keys leave their columns null.
                if (jsonObject.has("storeId")) {
                    contentValue.put("storeId", jsonObject.getString("storeId"));
                }
                if (jsonObject.has("subType")) {
                    contentValue.put("subType", jsonObject.getInt("subType"));
                }
                if (jsonObject.has("appId")) {
                    contentValue.put("appId", jsonObject.getString("appId"));
                }
                if (jsonObject.has("type")) {
                    contentValue.put("type", jsonObject.getInt("type"));
                }
                if (jsonObject.has("title")) {
                    contentValue.put("title", jsonObject.getString("title"));
                }
                if (jsonObject.has("content")) {
                    contentValue.put("content", jsonObject.getString("content"));
                }
                if (jsonObject.has("nickName")) {
                    contentValue.put("nickName", jsonObject.getString("nickName"));
                }
                if (jsonObject.has("userImg")) {
                    contentValue.put("userImg", jsonObject.getString("userImg"));
                }
                if (jsonObject.has("messageId")) {
                    contentValue.put("messageId", jsonObject.getString("messageId"));
                }
                if (jsonObject.has("subDate")) {
                    contentValue.put("subDate", jsonObject.getString("subDate"));
                }
                contentValue.put("userId", ILoginService.getIntance().getLastUserId());
                // insert returns the new row id, or -1 when the row could not be written.
                long row = db.insert(VIOLATION_TABLE_NAME, null, contentValue);
                LogUtil.println("---insert---" + row);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True as soon as one stored message has this messageId; errors give false. The connection is
     * left open for the caller.
     */
    public boolean isHaveRelease(String messageId) {
        String sql = "select * from " + VIOLATION_TABLE_NAME + " where messageId=? ";
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{messageId});
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Deletes every stored message with this messageId; errors are swallowed.
     */
    public void deleateRelease(String messageId) {
        SQLiteDatabase db = getDb();
        try {
            db.delete(VIOLATION_TABLE_NAME, "messageId=?", new String[]{messageId});
        } catch (Exception e) {

        }
    }

    /**
     * Returns the last row the query yields for the last logged-in user as JSON, or null when that
     * user has no messages. The rawQuery call sits outside the try, so a query failure reaches the
     * caller.
     */
    public JSONObject getMsgLastDto() {
        SQLiteDatabase db = getDb();
        JSONObject model = null;
        String sql = "select * from " + VIOLATION_TABLE_NAME + " where userId=?";
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (cursor != null && cursor.moveToLast()) {
                model = parseMessage(cursor);
                LogUtil.println("--" + model);
            }
        } catch (Exception e) {
            LogUtil.println("--Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return model;
    }

    /**
     * Copies every message column into a JSON object; if a put throws, the object is returned with
     * the fields set before the failure.
     */
    private JSONObject parseMessage(Cursor cursor) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("storeId", cursor.getString(cursor.getColumnIndex("storeId")));
            obj.put("subType", cursor.getInt(cursor.getColumnIndex("subType")));
            obj.put("appId", cursor.getString(cursor.getColumnIndex("appId")));
            obj.put("type", cursor.getInt(cursor.getColumnIndex("type")));
            obj.put("title", cursor.getString(cursor.getColumnIndex("title")));
            obj.put("content", cursor.getString(cursor.getColumnIndex("content")));
            obj.put("nickName", cursor.getString(cursor.getColumnIndex("nickName")));
            obj.put("userImg", cursor.getString(cursor.getColumnIndex("userImg")));
            obj.put("messageId", cursor.getString(cursor.getColumnIndex("messageId")));
            obj.put("subDate", cursor.getString(cursor.getColumnIndex("subDate")));
            obj.put("userId", cursor.getString(cursor.getColumnIndex("userId")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds one MessageDTO per stored message of the last logged-in user; as in getMsgLastDto, a
     * query failure is not caught here.
     */
    public List<MessageDTO> getDateBaseAllDTO() {
        List<MessageDTO> datas = new ArrayList<>();
        SQLiteDatabase db = getDb();
        String sql = "select * from " + VIOLATION_TABLE_NAME + " where userId=?";
        Cursor cursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    datas.add(parseAllMsg(cursor));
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
     * Maps only storeId, appId, title, content, messageId and subDate; the type, subType,
     * nickName, userImg and userId columns are not carried over.
     */
    private MessageDTO parseAllMsg(Cursor cursor) {
        MessageDTO msg = new MessageDTO();
        msg.setStoreId(cursor.getString(cursor.getColumnIndex("storeId")));
        msg.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
        msg.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        msg.setMsgContent(cursor.getString(cursor.getColumnIndex("content")));
        msg.setMsgId(cursor.getString(cursor.getColumnIndex("messageId")));
        msg.setTimeTxt(cursor.getString(cursor.getColumnIndex("subDate")));
        return msg;
    }

    /**
     * Passing a null where clause deletes every stored message for all users, not just the current
     * one.
     */
    public void deleteAllViolationMsg() {
        SQLiteDatabase db = getDb();
        try {
            db.delete(VIOLATION_TABLE_NAME, null, null);
        } catch (Exception e) {
        }
    }

}
