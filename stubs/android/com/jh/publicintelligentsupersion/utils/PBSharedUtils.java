/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.PBSharedUtils */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jh.common.app.application.AppSystem;

/**
 * Keeps objects in the app's SharedPreferences as JSON (a String as it is).
 */
public class PBSharedUtils {

    private static final String NAME = "pb_shared_object";
    private static PBSharedUtils instance;
    private final Gson gson = new Gson();

    public static synchronized PBSharedUtils getInstance() {
        if (instance == null) {
            instance = new PBSharedUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return AppSystem.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void saveObject(String key, Object value) {
        String text = value == null ? null : value instanceof String ? (String) value : gson.toJson(value);
        sp().edit().putString(key, text).apply();
    }

    /** The stored value as type, or defaultValue when nothing is stored or it does not parse. */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, T defaultValue, Class<T> type) {
        String text = sp().getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        if (type == String.class) {
            return (T) text;
        }
        try {
            T value = gson.fromJson(text, type);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
