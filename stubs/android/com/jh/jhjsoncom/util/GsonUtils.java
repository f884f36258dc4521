/* Stand-in for the maker's framework: JSON to and from objects with Gson. */
package com.jh.jhjsoncom.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Parsing null or empty text gives null; malformed JSON throws {@link JSONException}. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /** Thrown when the text is not JSON of the asked type. */
    public static class JSONException extends RuntimeException {
        public JSONException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static String format(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseMessage(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JSONException("not JSON of " + type + ": " + e.getMessage(), e);
        }
    }

    /** A JSON array as a list of clazz. */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? null : new ArrayList<T>(list);
    }

    public static <T> T parseList(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }
}
