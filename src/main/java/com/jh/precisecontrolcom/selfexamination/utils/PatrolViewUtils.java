package com.jh.precisecontrolcom.selfexamination.utils;

import android.widget.ImageView;

/**
 * Small view helpers of the check lists.
 */
public class PatrolViewUtils {

    /** Points the expand arrow up when the part it opens is shown, down otherwise. */
    public static void rotateArrow(ImageView arrow, boolean isOpen) {
        if (arrow != null) {
            arrow.setRotation(isOpen ? 180f : 0f);
        }
    }
}
