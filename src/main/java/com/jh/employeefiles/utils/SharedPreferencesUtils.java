/*
 * Reads and writes string and boolean values in one private SharedPreferences file. Each method
 * reopens the file by name from the given Context. Writes are committed synchronously, so a value
 * saved by one call can be read by the next call at once.
 */
package com.jh.employeefiles.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * Every method uses this one file name, so clearData removes all keys saved through any method
     * here.
     */
    private static final String FILE_NAME = "health_certificate";

    /**
     * 保存String
     * @param context
     * @param key
     * @param data
     */
    public static void saveStringData(Context context, String key, String data) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,data);
        // commit writes to disk synchronously before returning; its boolean success result is not
        // checked.
        editor.commit();

    }


    /**
     * 获取String数据
     * @param context
     * @param key
     * @param data
     * @return
     */
    public static String getStringData(Context context,String key,String data) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The third argument is the default, returned when the key has never been saved.
        return sharedPreferences.getString(key, data);
    }

    /**
     * 保存boolean
     * @param context
     * @param key
     * @param data
     */
    public static void saveBooleanData(Context context, String key, Boolean data) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // putBoolean takes a primitive, so a null Boolean passed as data throws
        // NullPointerException during unboxing.
        editor.putBoolean(key,data);
        editor.commit();

    }


    /**
     * 获取boolean数据
     * @param context
     * @param key
     * @return
     */
    public static Boolean getBooleanData(Context context,String key,Boolean defValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defValue is unboxed for getBoolean, so a null default throws NullPointerException even
        // when the key is present.
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 清空用户保存的数据
     * @param context
     */
    public static void clearData(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // clear is applied before any other edits in the same commit and empties the whole file.
        edit.clear();
        edit.commit();
    }
}
