package com.jh.business.util;

import android.content.Context;

/**
 * Screen measures of the enforcement lists.
 */
public class DisplayUtils {
    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
