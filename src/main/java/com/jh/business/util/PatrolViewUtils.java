package com.jh.business.util;

import android.view.View;

/**
 * View helpers of the check option list.
 */
public class PatrolViewUtils {
    /** Turns the arrow up (true, details open) or down (false). */
    public static void rotateArrow(View arrow, boolean open) {
        arrow.animate().rotation(open ? 180f : 0f).setDuration(200).start();
    }
}
