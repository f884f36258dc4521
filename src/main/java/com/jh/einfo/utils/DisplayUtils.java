package com.jh.einfo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes of the screen and numbers and image addresses as the entity screens show them.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /** dp to px on this device, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The width of the screen in px. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * A count as a short text: below 10000 the number itself, above it in units of ten thousand with
     * one decimal ("1.2万"), above a hundred million in units of a hundred million ("3.4亿").
     */
    public static String getBigNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        if (num < 100000000) {
            return oneDecimal(num / 10000f) + "万";
        }
        return oneDecimal(num / 100000000f) + "亿";
    }

    private static String oneDecimal(float value) {
        String text = String.format(java.util.Locale.ROOT, "%.1f", Math.floor(value * 10) / 10f);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * The address to load an uploaded image from for a view of width x height px. The file service
     * keeps the picture as uploaded and the image loader scales it down to the view, so this is the
     * picture's own address (null stays null).
     */
    public static String getImageThumbnail(String url, int width, int height) {
        return url == null ? null : url.trim();
    }
}
