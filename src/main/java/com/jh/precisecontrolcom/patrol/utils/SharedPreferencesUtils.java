/*
 * Static helpers that read and write strings and booleans in one private preferences file named
 * patrol_entry. Each call looks the file up again from the given Context, so callers share no
 * state beyond the file itself. Every write commits synchronously.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "patrol_entry";
    /**
     * Key constants for callers; nothing in this class uses them directly.
     */
    public static final String CACHEDATELIST = "cacheDateList";
    public static final String CHECKSTATUS = "checkStatus";

    public static void saveStringData(Context context, String key, String data) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, data);
        editor.commit();
    }


    public static String getStringData(Context context, String key, String data) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        // Returns the third argument when the key is absent.
        return sp.getString(key, data);
    }


    public static void saveBooleanData(Context context, String key, Boolean data) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The Boolean is auto-unboxed, so passing null here throws NullPointerException.
        editor.putBoolean(key, data);
        editor.commit();
    }


    public static Boolean getBooleanData(Context context, String key, Boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        // defValue is unboxed before the lookup, so a null default throws even when the key
        // exists.
        return sp.getBoolean(key, defValue);
    }


    public static void clearData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in patrol_entry, not only the two named above.
        editor.clear();
        editor.commit();
    }
}
