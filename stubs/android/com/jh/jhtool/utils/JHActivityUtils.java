/* Stand-in for the maker's framework: com.jh.jhtool.utils.JHActivityUtils, screen transition animations. */
package com.jh.jhtool.utils;

import android.app.Activity;

/** Slide-up on entry, slide-down on exit (the platform's fade when the app has no own animation). */
public class JHActivityUtils {

    /** Call before super.onCreate: the screen comes in from below. */
    public static void ActivityInUp(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Call after finish(): the screen leaves downwards. */
    public static void ActivityOutDown(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
