package com.jh.precisecontrolcom.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * Shared preferences of the precise-control component (role code, client type, chosen
 * organisation, map type, ...). Values are written with save and read with getInt / getString.
 */
public class SharedPPreciseUtils {
    private static final String PREFS = "precise_control_sp";
    private static SharedPPreciseUtils instance;

    public static synchronized SharedPPreciseUtils getInstance() {
        if (instance == null) {
            instance = new SharedPPreciseUtils();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = AppSystem.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores an int, a boolean, a long or (for any other value) its text; null removes the key. */
    public void save(String key, Object value) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        SharedPreferences.Editor e = p.edit();
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else {
            e.putString(key, String.valueOf(value));
        }
        e.apply();
    }

    public int getInt(String key, int def) {
        SharedPreferences p = prefs();
        if (p == null) {
            return def;
        }
        try {
            return p.getInt(key, def);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(p.getString(key, String.valueOf(def)));
            } catch (RuntimeException ex) {
                return def;
            }
        }
    }

    /** The text stored under key, or "" when none. */
    public String getString(String key) {
        SharedPreferences p = prefs();
        if (p == null) {
            return "";
        }
        try {
            String v = p.getString(key, "");
            return v == null ? "" : v;
        } catch (ClassCastException e) {
            return String.valueOf(p.getAll().get(key));
        }
    }
}
