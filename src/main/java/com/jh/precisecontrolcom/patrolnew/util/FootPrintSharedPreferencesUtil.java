package com.jh.precisecontrolcom.patrolnew.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the footprint screens kept on the device (e.g. "ScoreManageId", the layout of the
 * personnel map's action menu).
 */
public class FootPrintSharedPreferencesUtil {
    private static final String NAME = "patrol_footprint";
    private static FootPrintSharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private FootPrintSharedPreferencesUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized FootPrintSharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FootPrintSharedPreferencesUtil(context);
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
