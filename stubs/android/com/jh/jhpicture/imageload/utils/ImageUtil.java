/* Stand-in for the maker's framework: com.jh.jhpicture.imageload.utils.ImageUtil, image size helpers. */
package com.jh.jhpicture.imageload.utils;

import android.content.res.Resources;

public class ImageUtil {

    /** dp to whole pixels on this device's screen, rounded. */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
