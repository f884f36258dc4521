/*
 * Looks up a colour resource named colorPrimary in the app's own package at run time and applies
 * it to a price text and a cart icon.
 */
package com.jh.goodslisttemplate.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

/** Colours the price and the cart button of a goods item with the app's theme colour. */
public class TextFontUtils {
    private static final int THEME_COLOR = 0xFFE4393C;

    public static void getThemeId(Context context, TextView price, ImageView cart) {
        int color = themeColor(context);
        if (price != null) {
            price.setTextColor(color);
        }
        if (cart != null) {
            // SRC_IN keeps the icon's shape and alpha but replaces its colours with the theme
            // colour.
            cart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private static int themeColor(Context context) {
        if (context == null) {
            return THEME_COLOR;
        }
        // getIdentifier returns 0 when no such resource exists, which selects THEME_COLOR; a null
        // context gets THEME_COLOR without any lookup.
        int id = context.getResources().getIdentifier("colorPrimary", "color", context.getPackageName());
        return id != 0 ? context.getResources().getColor(id) : THEME_COLOR;
    }
}
