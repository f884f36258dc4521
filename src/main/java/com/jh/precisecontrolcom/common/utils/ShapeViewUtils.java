package com.jh.precisecontrolcom.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Rounded backgrounds of the map screens' search boxes and panels.
 */
public class ShapeViewUtils {

    /** A white background with the given corner radius (px) and a light grey stroke of strokeWidth px. */
    public static void setViewShape(Context context, View view, int radius, int strokeWidth) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, Color.parseColor("#E5E5E5"));
        view.setBackground(drawable);
    }
}
