/*
 * Keeps three integer patrol photo settings and any booleans in one private preferences file,
 * through a singleton created on first use. The first getInstance call runs the constructor, which
 * fills the static preferences and editor fields. Every put and get method then reuses those
 * fields, so the Context from that first call decides which file is opened. Writes commit
 * synchronously, and each method does nothing or returns a fallback while those fields are null.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.login.SharedPreferencesUtil;

public class PatrolPhotoSettingShareUtil {
    /**
     * Holds the single instance; building it also sets the two static fields below as a side
     * effect.
     */
    private static PatrolPhotoSettingShareUtil preferencesUtil = null;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;
    public static final String PATROLPHOTOSETTING = "patrol_photo_setting";//巡查照片设置
    public static final String PHOTOGRAPHTYPE = "photographType";//拍照设置
    public static final String PATROLLIST = "PatrolList";//巡查单
    public static final String ENFORCE = "Enforce";//随手拍照设置
    private PatrolPhotoSettingShareUtil(Context mContext) {
        sharedPreferences = mContext.getSharedPreferences(PATROLPHOTOSETTING, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static PatrolPhotoSettingShareUtil getInstance(Context mContext){
        if(preferencesUtil == null){
            // Double-checked creation; the lock is the monitor of SharedPreferencesUtil's class,
            // not of this class.
            synchronized (SharedPreferencesUtil.class){
                if(preferencesUtil == null){
                    preferencesUtil = new PatrolPhotoSettingShareUtil(mContext);
                }
            }
        }

        return preferencesUtil;
    }

    /**
     * 存储整型数据
     */
    public void putInt(String key,int value){
        if(editor != null){
            editor.putInt(key,value);
            // commit writes synchronously on the calling thread, so a getInt that follows sees the
            // value at once.
            editor.commit();
        }
    }

    /**
     * 获取整型数据
     * @param key
     * @return
     */
    public int getInt(String key){
        return getInt(key,0);
    }

    /**
     *获取整型数据
     * @param key
     * @param defVal
     * @return
     */
    public int getInt(String key,int defVal){
        // When preferences are absent the method returns 0, not defVal.
        int result = 0;
        if(sharedPreferences != null){
            // The first read replaces defVal with the stored value, so the second read gives the
            // same result; with nothing stored and defVal 5, both reads yield 5.
            defVal = sharedPreferences.getInt(key,defVal);

            result = sharedPreferences.getInt(key,defVal);
        }

        return result;
    }

    /**
     *存储布尔值
     * @param key
     * @param value
     */
    public void putBoolean(String key,boolean value){
        if(editor != null){
            editor.putBoolean(key,value);
            editor.commit();
        }
    }

    /**
     *获取布尔值
     * @param key
     * @return
     */
    public boolean getBoolean(String key){
        return getBoolean(key,false);
    }

    /**
     * 获取布尔值
     * @param key
     * @param defVal
     * @return
     */
    public boolean getBoolean(String key,boolean defVal){
        if(sharedPreferences != null){
            return sharedPreferences.getBoolean(key,defVal);
        }

        // Without preferences this returns false whatever defVal was passed.
        return false;
    }

    /**
     * 清空数据
     */
    public void clear(){
        if(editor != null){
            // Removes every key in the file, including all three photo settings, so the next
            // settings request goes back to the network.
            editor.clear();
            editor.commit();
        }
    }

}
