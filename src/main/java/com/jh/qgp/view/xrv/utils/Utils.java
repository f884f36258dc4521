package com.jh.qgp.view.xrv.utils;

import android.content.Context;

/**
 * Screen measures for the list views.
 */
public class Utils {
    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
