/* Stand-in for the maker's framework: date text conversion. */
package com.jh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {
    private static final Pattern MS_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");
    private static final String[] INPUTS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy/MM/dd", "yyyy-MM-dd"};

    /**
     * The date of time (a text like "2024-05-06 13:45:00", "2024-05-06T13:45:00", "/Date(ms)/" or
     * milliseconds) written with pattern; the text itself when it cannot be read.
     */
    public static String SimpleDateFormat(String pattern, String time) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        Date date = parse(time.trim());
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String time) {
        Matcher m = MS_DATE.matcher(time);
        if (m.find()) {
            return new Date(Long.parseLong(m.group(1)));
        }
        if (time.matches("-?\\d{10,}")) {
            return new Date(Long.parseLong(time));
        }
        for (String p : INPUTS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.getDefault());
                f.setLenient(false);
                return f.parse(time.length() > 19 && p.contains("ss") ? time.substring(0, 19) : time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
