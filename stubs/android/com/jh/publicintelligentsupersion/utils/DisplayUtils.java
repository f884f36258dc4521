/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.DisplayUtils */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

/**
 * Screen sizes and dp/px conversion.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
