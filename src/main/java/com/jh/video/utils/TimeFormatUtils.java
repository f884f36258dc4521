/*
 * Formats millisecond durations as zero-padded clock strings, after truncating any partial second.
 */
package com.jh.video.utils;

public class TimeFormatUtils {

    /**
     * Example: 3725000 ms is 3725 s, giving "01:02:05". Hours are not capped, so 100 hours or more
     * prints three digits.
     */
    public static String formatMillisec(int totalTime) {
        totalTime /= 1000;
        int hour = totalTime / 60 / 60;
        int min = totalTime / 60 % 60;
        int sec = totalTime % 60;
        String time = "";
        if (hour >= 10) {
            time += hour + ":";
        } else {
            time += "0" + hour + ":";
        }
        if (min >= 10) {
            time += min + ":";
        } else {
            time += "0" + min + ":";
        }
        if (sec >= 10) {
            time += sec;
        } else {
            time += "0" + sec;
        }

        return time;
    }

    /**
     * Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
     */
    public static String formatMillisecWithoutHours(int totalTime) {
        totalTime /= 1000;
        int min = totalTime / 60;
        int sec = totalTime % 60;
        String time = "";

        if (min >= 10) {
            time += min + ":";
        } else {
            time += "0" + min + ":";
        }
        if (sec >= 10) {
            time += sec;
        } else {
            time += "0" + sec;
        }

        return time;
    }
}
