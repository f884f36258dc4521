/* Stand-in for the maker's framework: the picture-loading mode setting (always 1, only on Wi-Fi 2, never 3). */
package com.jh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Each mode has its own stored value: its number when chosen, 0 when not; "always" is chosen at first. */
public class LoadPicManager {
    private static final String PREFS = "jh_load_pic";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setLoadPicWhenReadNews_always(Context context, int value) {
        prefs(context).edit().putInt("always", value).commit();
    }

    public static void setLoadPicWhenReadNews_onlyWifi(Context context, int value) {
        prefs(context).edit().putInt("onlyWifi", value).commit();
    }

    public static void setLoadPicWhenReadNews_NoAlways(Context context, int value) {
        prefs(context).edit().putInt("noAlways", value).commit();
    }

    public static int getLoadImageType_always(Context context) {
        return prefs(context).getInt("always", 1);
    }

    public static int getLoadImageType_onlywifi(Context context) {
        return prefs(context).getInt("onlyWifi", 0);
    }

    public static int getLoadImageType_noAlways(Context context) {
        return prefs(context).getInt("noAlways", 0);
    }
}
