/* Stand-in for the maker's framework: com.jh.jhtool.utils.JHDimensUtils, dp to px. */
package com.jh.jhtool.utils;

import android.content.Context;

public class JHDimensUtils {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
