package com.jh.einfo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes of this device's screen.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** dp to px on this device, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The width of the screen in px. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** The height of the screen in px. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
