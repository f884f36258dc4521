/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.banner.DensityUtils */
package com.jh.publicintelligentsupersion.views.banner;

import android.content.Context;

/**
 * dp/px conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
