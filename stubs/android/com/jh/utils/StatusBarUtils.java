/* Stand-in for the maker's framework: shows or hides the status bar (full screen). */
package com.jh.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtils {
    /** show true: the status bar is shown; false: the activity goes full screen. */
    public static void control(Activity activity, boolean show) {
        if (activity == null) {
            return;
        }
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
