/*
 * Static date helpers that work in the device's default calendar and time zone. They compare a
 * timestamp with today, turn "yyyy-MM-dd HH:mm:ss" text into a label or milliseconds, and compare
 * two "yyyy-MM-dd" strings. Each method builds its own SimpleDateFormat, so no formatter is shared
 * between calls.
 */
package com.jh.einfo.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 处理日期帮助类
 */
public class DateHelper {

    /**
     * 判断传入时间是否在今天之前的日期
     *
     * @param dateTime 传入的时间
     * @return
     */
    public static boolean isAfterDay(long dateTime) {
        boolean isAfterDay = false;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTime);

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        int nowYear = today.get(Calendar.YEAR);
        int createTimeYear = c.get(Calendar.YEAR);
        // The result is true only for an earlier year, or the same year with an earlier day of
        // year. For example, today on day 40 and a timestamp on day 39 give dayDiff 1, so true.
        // The same day or any future time stays false.
        int yearDiff = nowYear - createTimeYear;
        if (yearDiff >= 0) {
            if (yearDiff > 0){
                isAfterDay = true;
            }else {
                int nowDayOfYear = today.get(Calendar.DAY_OF_YEAR);
                int createTimeDayOnYear = c.get(Calendar.DAY_OF_YEAR);
                int dayDiff = nowDayOfYear - createTimeDayOnYear;
                if (dayDiff > 0) {
                    isAfterDay = true;
                }
            }
        }

        return isAfterDay;
    }

    /**
     * 格式化日期，显示标签
     *
     * @param date
     * @return
     */
    public static String dayLebal(String date) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The parsed Date is discarded; the fields are read from the formatter's calendar,
                // which parse leaves set to the parsed moment.
                sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return result;
            }
            Calendar cal = sdf.getCalendar();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            Calendar cal2 = Calendar.getInstance();
            int year2 = cal2.get(Calendar.YEAR);
            int month2 = cal2.get(Calendar.MONTH);
            int day2 = cal2.get(Calendar.DAY_OF_MONTH);
            // The clone keeps cal2 on today. add(-1) rolls across month and year ends, so on the
            // first of a month "yesterday" is the last day of the previous month.
            Calendar yest = (Calendar) cal2.clone();
            yest.add(Calendar.DAY_OF_MONTH, -1);
            if (year2 == year && month2 == month && day2 == day) {
                result = "今天";
            } else if (yest.get(Calendar.YEAR) == year && yest.get(Calendar.MONTH) == month
                    && yest.get(Calendar.DAY_OF_MONTH) == day) {
                result = "昨天";
            } else {
                // Calendar.MONTH is zero-based. `month + 1` is added as ints before string
                // concatenation, so month 2 and day 5 give "3月5日".
                result = month + 1 + "月" + day + "日";
            }
        }

        return result;
    }

    public static Long getformatTime(String date) {
        Long milis = 0l;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = sdf.getCalendar();
        // The millisecond value comes from the formatter's calendar after parsing, not from a
        // returned Date.
        return cal.getTimeInMillis();
    }
    /**
     * 获得当前日期
     *
     * @return
     */
    public static String getformatDate() {
        Date today = new Date();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Gives the current day as "yyyy-MM-dd" in the default time zone.
        return simpleDateFormat.format(today);
    }

    /**
     * 时间比较
     *
     * @return 1:endTime<startTime; 2:endTime=startTime; 3:endTime>startTime
     */
    public static int timeCompare(String startTime, String endTime) {
        // Stays 0 when either string fails to parse, since the catch swallows the exception. The
        // format has no time part, and parse ignores text after the date, so any times in the
        // strings don't affect the result.
        int diff = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateTime_1 = dateFormat.parse(startTime);
            Date dateTime_2 = dateFormat.parse(endTime);
            if (dateTime_2.getTime() < dateTime_1.getTime()) {
                // endTime<startTime
                diff = 1;
            } else if (dateTime_2.getTime() == dateTime_1.getTime()) {
                // endTime=startTime
                diff = 2;
            } else if (dateTime_2.getTime() > dateTime_1.getTime()) {
                // endTime>startTime
                diff = 3;
            }
        } catch (Exception e) {
        }
        return diff;
    }

    /**
     * 校验日期时间是否为两位，否则进行补“0”
     *
     * @param value
     * @return
     */
    public static String checkToTwoStr(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Only single-character values are padded: "5" becomes "05", while "12" or "123" are
            // returned unchanged. Null or empty input gives "".
            if (value.length() == 1) {
                value = "0" + value;
            }
        } else {
            value = "";
        }
        return value;
    }
}
