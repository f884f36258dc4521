/*
 * A month grid built from plain views. The shown month, the selected day, the week-mode flag and
 * the scheme map are its state, and each change rebuilds all child views through build(). A tap
 * selects a day, rebuilds the grid and tells the listener with isClick true. scrollToCalendar
 * switches month and reports with isClick false. setWeekMode, used by CalendarLayout, hides every
 * week row but the one holding the selected day.
 */
package com.jh.autoconfigcomponent.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar built in code: a row of week-day names and one row per week. Days in the scheme
 * map are drawn in their scheme colour. Tapping a day selects it (onCalendarSelect with isClick
 * true); moving to another month (scrollToCalendar) selects a day of it without a click.
 */
public class CalendarView extends LinearLayout {

    /** Told when a day is selected, by a tap (isClick) or by moving the calendar. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * The week starts on Sunday, which matches the column from DAY_OF_WEEK - 1 in build().
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Today's date is fixed when the view is made and does not move if the view lives past
     * midnight.
     */
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private boolean weekMode;
    /**
     * Keyed by Calendar.toString(), i.e. yyyyMMdd, which dayCell looks up per day.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        // java.util.Calendar months run from 0, so 1 is added to match the 1-12 months used here.
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        build();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString) in their scheme colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map is copied, so later changes to the caller's map show only after the next call;
        // null clears all marks.
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        build();
    }

    /** Shows the month of the day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        showYear = year;
        showMonth = month;
        // The new day is selected even when the caller passes a day the month lacks; the listener
        // gets it with isClick false.
        selected = day(year, month, day);
        build();
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        build();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private void build() {
        removeAllViews();
        LinearLayout head = row();
        for (String w : WEEK) {
            TextView t = cell(w);
            t.setTextColor(Color.GRAY);
            head.addView(t);
        }
        addView(head);
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() resets the time fields, so only the date set next decides the week day and month
        // length.
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        // Gives 0 for Sunday up to 6 for Saturday, which is the first day's column.
        int firstWeekDay = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // The week row of the selected day, e.g. a month starting Wednesday (3) with day 15
        // selected gives (3 + 14) / 7 = 2; a selection outside the shown month falls back to row
        // 0.
        int selectedRow = selected != null && selected.getYear() == showYear && selected.getMonth() == showMonth
                ? (firstWeekDay + selected.getDay() - 1) / 7 : 0;
        int cells = firstWeekDay + days;
        // Rounds up to whole weeks, e.g. 3 blank cells plus 31 days gives (34 + 6) / 7 = 5 rows.
        int rows = (cells + 6) / 7;
        for (int r = 0; r < rows; r++) {
            // In week mode only the selected day's row is added below the header.
            if (weekMode && r != selectedRow) {
                continue;
            }
            LinearLayout line = row();
            for (int col = 0; col < 7; col++) {
                // Maps a cell to its day, e.g. row 0, column 3 with firstWeekDay 3 gives day 1;
                // cells outside 1..days stay blank.
                int d = r * 7 + col - firstWeekDay + 1;
                if (d < 1 || d > days) {
                    line.addView(cell(""));
                } else {
                    line.addView(dayCell(d));
                }
            }
            addView(line);
        }
    }

    private View dayCell(int d) {
        final Calendar cal = day(showYear, showMonth, d);
        TextView t = cell(String.valueOf(d));
        // The scheme text and colour are copied onto the day object, so a tapped day carries its
        // mark to the listener.
        Calendar scheme = schemes.get(cal.toString());
        if (scheme != null) {
            t.setTextColor(scheme.getSchemeColor());
            cal.setSchemeColor(scheme.getSchemeColor());
            cal.setScheme(scheme.getScheme());
        }
        // Days are compared by their yyyyMMdd text, not by object identity.
        if (selected != null && selected.toString().equals(cal.toString())) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setStroke(2, Color.parseColor("#3385FF"));
            t.setBackground(bg);
        }
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting rebuilds the grid first, which replaces the tapped cell itself, and
                // only then tells the listener.
                selected = cal;
                build();
                if (listener != null) {
                    listener.onCalendarSelect(cal, true);
                }
            }
        });
        return t;
    }

    private LinearLayout row() {
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(HORIZONTAL);
        l.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return l;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Eight density-independent pixels above and below each cell.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        // Zero width with weight 1 makes all seven cells share the row equally.
        t.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return t;
    }
}
