/*
 * Process-wide singleton over the private "smart_home" preferences file, built lazily from the
 * AppSystem context. The constructor fills static preferences and editor fields that every getter
 * and setter then uses. Each put commits at once. The string constants are the keys that callers
 * pass in, and clear blanks a chosen subset of them.
 */
package com.jh.autoconfigcomponent.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

public class SharedPreferencesUtil {
    private static SharedPreferencesUtil preferencesUtil;
    /**
     * Static, so they are shared by the single instance. Only the constructor sets them, and
     * getInstance runs it once.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static final String APPLICATIONMANAGER = "smart_home";
    public static final String USERINFOBEAN = "user_info";
    public static final String REQUESTSECTIONGET = "section_get";//左侧部门树
    public static final String ADDDATA = "add_data";//点击新增 加载出来的控件
    public static final String FORMWORKDATA = "formWork_data";//点击模板 加载的数据
    public static final String REQUESTFORMWORKOPEN = "request_formWork_open";//发起数据拉取
    public static final String SIGNINFO ="sign_info";//扫码后己保存到本地的信息
    public static final String GMENUAUTHORITY = "g_menu_authority";

    private SharedPreferencesUtil(Context mContext) {
        sharedPreferences = mContext.getSharedPreferences(APPLICATIONMANAGER, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static SharedPreferencesUtil getInstance() {
        if (preferencesUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                if (preferencesUtil == null) {
                    preferencesUtil = new SharedPreferencesUtil(AppSystem.getInstance().getContext());
                }
            }
        }
        return preferencesUtil;
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            // commit writes synchronously on the calling thread before returning. Its boolean
            // result is not inspected.
            editor.commit();
        }
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * defValue applies only when the key is absent. A key that clear blanked holds "" and returns
     * that instead.
     */
    public String getString(String key, String defValue) {
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defValue);
        } else {
            return "";
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            editor.commit();
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defValue);
        } else {
            return 0;
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public boolean getFloat(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defValue);
        } else {
            return false;
        }
    }

    /**
     * Overwrites keys with "" rather than removing them. "add_data" is the same key as ADDDATA, so
     * it is written twice. "request_formWork" matches neither REQUESTFORMWORKOPEN nor
     * FORMWORKDATA, so both of those keep their values.
     */
    public void clear() {
        if (editor != null) {
            editor.putString("add_data","");
            editor.putString(SharedPreferencesUtil.USERINFOBEAN,"");
            editor.putString("request_formWork","");
            editor.putString(SharedPreferencesUtil.REQUESTSECTIONGET,"");//左侧部门树
            editor.putString(SharedPreferencesUtil.ADDDATA,"");//点击新增 加载出来的控件
            editor.putString(SharedPreferencesUtil.SIGNINFO,"");//扫码后己保存到本地的信息
            editor.putString(SharedPreferencesUtil.GMENUAUTHORITY,"");
            editor.commit();
        }
    }
}
