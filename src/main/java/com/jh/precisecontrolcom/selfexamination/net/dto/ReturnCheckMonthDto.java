/*
 * Groups saved self-inspection checks by day for one calendar month. The factory method keeps only
 * the entries whose InspectDate year and month match; getDay then picks out one day's entries,
 * while getDaysOfMonth and getFirstWeekday give the calendar grid's length and the offset of its
 * first day. Each date part is read from fixed character positions of InspectDate every time it is
 * asked for.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month of a self-inspection calendar: the checks saved on its days.
 */
public class ReturnCheckMonthDto {
    private final int year;
    /** 1 to 12. */
    private final int month;
    /**
     * Final and filled only through of; getSelectDataList returns this same list, so a caller's
     * changes to it show up in getDay.
     */
    private final List<SelectData> selectDataList = new ArrayList<SelectData>();

    /**
     * Starts with an empty list; the month is not range-checked.
     */
    public ReturnCheckMonthDto(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public List<SelectData> getSelectDataList() {
        return selectDataList;
    }

    /** The checks of this month out of all; dates are read as "yyyy-MM-dd..." . */
    public static ReturnCheckMonthDto of(int year, int month, List<SelectData> all) {
        ReturnCheckMonthDto dto = new ReturnCheckMonthDto(year, month);
        // A null input gives an empty month.
        if (all != null) {
            for (SelectData data : all) {
                // Null entries are skipped; an entry whose date cannot be parsed reads as year 0
                // and month 0, so it never matches a real month.
                if (data != null && data.getYear() == year && data.getMonth() == month) {
                    dto.selectDataList.add(data);
                }
            }
        }
        return dto;
    }

    /** The checks saved on day (1..31). */
    public List<SelectData> getDay(int day) {
        // Returns a new list on each call, in the order the entries were added; a day that no
        // entry has, such as 32, gives an empty list.
        List<SelectData> list = new ArrayList<SelectData>();
        for (SelectData data : selectDataList) {
            if (data.getDay() == day) {
                list.add(data);
            }
        }
        return list;
    }

    public int getDaysOfMonth() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        // clear() wipes the current time, so only the year, month and day set next take effect.
        c.clear();
        // The Calendar month is zero-based, hence month - 1.
        c.set(year, month - 1, 1);
        // For example, month 2 of a leap year gives 29 and month 4 gives 30.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 0 Sunday .. 6 Saturday: the weekday of the month's first day. */
    public int getFirstWeekday() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6
        // whatever the locale's first day of the week.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** One saved check: the store, who checked, the item and when (InspectDate "yyyy-MM-dd HH:mm:ss"). */
    public static class SelectData {
        private String Id;
        private String StoreId;
        private String UserId;
        private String TaskId;
        private String InspectOptionId;
        private String InspectOptionText;
        private String InspectDate;

        public String getId() {
            return Id;
        }

        public String getStoreId() {
            return StoreId;
        }

        public String getUserId() {
            return UserId;
        }

        public String getTaskId() {
            return TaskId;
        }

        public String getInspectOptionId() {
            return InspectOptionId;
        }

        public String getInspectOptionText() {
            return InspectOptionText;
        }

        public String getInspectDate() {
            return InspectDate;
        }

        /**
         * Parses the characters from index from to index to - 1 of InspectDate; a null date, a
         * string that is too short or a non-digit slice all return 0 through the catch.
         */
        private int part(int from, int to) {
            try {
                return Integer.parseInt(InspectDate.substring(from, to));
            } catch (Exception e) {
                return 0;
            }
        }

        public int getYear() {
            // Characters 0 to 3 of "yyyy-MM-dd HH:mm:ss".
            return part(0, 4);
        }

        public int getMonth() {
            // Characters 5 and 6, so a leading zero as in "03" parses to 3.
            return part(5, 7);
        }

        public int getDay() {
            // Characters 8 and 9; like the other two getters, this one parses the string again on
            // every call.
            return part(8, 10);
        }
    }
}
