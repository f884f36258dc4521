/* Stand-in for the maker's edit/share component: com.jh.editshare.utils.DisplayUtil */
package com.jh.editshare.utils;

import android.content.Context;

/**
 * dp/px conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
