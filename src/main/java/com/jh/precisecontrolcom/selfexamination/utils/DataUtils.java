package com.jh.precisecontrolcom.selfexamination.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the statistics and task screens.
 */
public class DataUtils {

    /** The current year, e.g. 2026. */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The day one month before date, formatted with pattern. */
    public static String getMonthAgo(Date date, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * True when the time (text in pattern) has come, i.e. it is not later than now. An empty or
     * unreadable time counts as come.
     */
    public static boolean getDelta_Time(String time, String pattern) {
        if (time == null || time.trim().length() == 0) {
            return true;
        }
        try {
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            return d == null || d.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }
}
