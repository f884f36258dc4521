package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import java.util.Calendar;
import java.util.Locale;

/**
 * The parts of the current time and of the same time one month later, as a rectification sheet's
 * default start and end; months count from 1.
 */
public class ReorganizeControlTimeUtil {

    private static Calendar now() {
        return Calendar.getInstance(Locale.CHINA);
    }

    private static Calendar nextMonth() {
        Calendar c = now();
        c.add(Calendar.MONTH, 1);
        return c;
    }

    public static int getCurrentYear() {
        return now().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return now().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return now().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return now().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return now().get(Calendar.MINUTE);
    }

    /** The year of the day one month from now (the next year in December). */
    public static int getNextMonthForYear() {
        return nextMonth().get(Calendar.YEAR);
    }

    /** The month one month from now, 1 to 12. */
    public static int getNextMonth() {
        return nextMonth().get(Calendar.MONTH) + 1;
    }

    /** The day of the month one month from now (the month's last day when it is shorter). */
    public static int getNextMonthForDay() {
        return nextMonth().get(Calendar.DAY_OF_MONTH);
    }

    /** The number with at least two digits: 5 gives "05", 2024 gives "2024". */
    public static String splitTime(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
