package com.jh.precisecontrolcom.patrolnew.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the footprint screens.
 */
public class FootPrintUtils {

    /** Today as yyyy-MM-dd. */
    public static String getNowDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", or "/Date(ms)/") as a Date; pattern, when
     * given, is tried first. Unreadable text gives the current time.
     */
    public static Date parseServerTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return new Date();
        }
        if (time.startsWith("/Date(")) {
            try {
                String ms = time.substring(6, time.indexOf(')')).split("[+-]")[0];
                return new Date(Long.parseLong(ms));
            } catch (RuntimeException e) {
                return new Date();
            }
        }
        String[] patterns = TextUtils.isEmpty(pattern) ? new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}
                : new String[]{pattern, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return new Date();
    }
}
