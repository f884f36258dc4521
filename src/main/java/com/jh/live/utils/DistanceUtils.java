package com.jh.live.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * Turns a distance in metres, as the server sends it, into the text a list shows.
 */
public class DistanceUtils {

    /**
     * Under 1000 m: whole metres ("850m"); from 1000 m: kilometres with one decimal ("1.2km").
     * An empty or non-numeric value gives "".
     */
    public static String computeDistance(String meters) {
        if (TextUtils.isEmpty(meters)) {
            return "";
        }
        double value;
        try {
            value = Double.parseDouble(meters.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (value < 0) {
            return "";
        }
        if (value < 1000) {
            return Math.round(value) + "m";
        }
        return new DecimalFormat("0.0").format(value / 1000d) + "km";
    }
}
