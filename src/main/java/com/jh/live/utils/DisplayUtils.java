/*
 * Converts between dp, sp and pixels, and reads the screen size. It also formats large counts with
 * 万, rounds scores to half steps and passes image addresses through.
 */
package com.jh.live.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.math.BigDecimal;

/**
 * 尺寸换算、数字显示与图片地址工具
 */
public class DisplayUtils {

    /** dp转px（四舍五入） */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** px转dp（四舍五入） */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding: 45px at density 3.0 gives 15 + 0.5, which the cast truncates to
        // 15.
        return (int) (pxValue / scale + 0.5f);
    }

    /** sp转px（四舍五入） */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity also reflects the user's font size setting, so the same sp value can give
        // more pixels than the same dp value.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** 屏幕高度（px） */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 大数字的显示：一万以下原样显示，一万及以上显示为“x.x万”（去掉末尾的.0）
     */
    public static String getBigNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // ROUND_DOWN at one decimal truncates: 12345 gives 1.2345 and then 1.2, and 19999 gives
        // 1.9, not 2.0.
        BigDecimal value = new BigDecimal(num).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
        String text = value.toPlainString();
        // Drops a trailing .0, so 20000 becomes 2万 instead of 2.0万.
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "万";
    }

    /**
     * 评分取到半颗星：如3.3显示3星、3.6显示3.5星、3.8显示4星；空或不是数字时为0
     */
    public static float getRoundData(String score) {
        if (TextUtils.isEmpty(score)) {
            return 0f;
        }
        try {
            return getRoundData(Float.parseFloat(score.trim()));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 评分取到半颗星
     */
    public static float getRoundData(float score) {
        // Fractions below .5 fall to the floor; otherwise doubling and rounding picks the nearest
        // half. For example, 3.6 gives round(7.2) = 7, so 3.5, and 3.75 gives round(7.5) = 8, so
        // 4.
        return score - (float) Math.floor(score) < 0.5f ? (float) Math.floor(score) : Math.round(score * 2) / 2f;
    }

    /**
     * 按显示尺寸取缩略图地址。图片服务直接给出原图，所以地址原样返回（空地址返回""）。
     */
    public static String getImageThumbnail(String url, int width, int height) {
        // Only null is changed, to ""; an empty string or any other string comes back unchanged.
        return url == null ? "" : url;
    }
}
