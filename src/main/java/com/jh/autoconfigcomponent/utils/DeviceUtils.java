package com.jh.autoconfigcomponent.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for the template sections.
 */
public class DeviceUtils {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
