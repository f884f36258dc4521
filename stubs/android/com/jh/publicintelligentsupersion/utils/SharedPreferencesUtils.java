/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file (default name "pb_shared_data"). Missing values
 * read as "", 0 and false.
 */
public class SharedPreferencesUtils {

    private static final String DEFAULT_NAME = "pb_shared_data";

    private final Context context;
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sp = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils init(Context context) {
        return new SharedPreferencesUtils(context, DEFAULT_NAME);
    }

    public static SharedPreferencesUtils init(Context context, String name) {
        return new SharedPreferencesUtils(context, name == null ? DEFAULT_NAME : name);
    }

    public Context getContext() {
        return context;
    }

    /** Stores a String, Boolean, Integer, Long or Float as such, anything else as its text. */
    public SharedPreferencesUtils put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
        return this;
    }

    public SharedPreferencesUtils putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public SharedPreferencesUtils putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }

    public SharedPreferencesUtils putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /** An ad switch; off unless it was stored as on. */
    public boolean getAdBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }
}
