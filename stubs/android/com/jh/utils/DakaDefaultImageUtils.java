/* Stand-in for the maker's framework: the default picture of an image view (a plain grey shape). */
package com.jh.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public class DakaDefaultImageUtils {
    public static void setDefaultImage(ImageView view) {
        if (view == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        view.setImageDrawable(shape);
    }
}
