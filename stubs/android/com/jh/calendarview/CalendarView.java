/* Stand-in for the month-calendar view library (com.jh.calendarview): the month view, handing on to android.widget.CalendarView. */
package com.jh.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A month calendar. Today is selected at first; picking a day tells the OnDateSelectedListener
 * (with isClick true). Colours and marks are kept; the platform calendar draws the month.
 */
public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView calendar;
    private OnDateSelectedListener dateSelectedListener;
    private OnYearChangeListener yearChangeListener;
    private final List<Calendar> schemeDates = new ArrayList<Calendar>();
    private Calendar selected;
    private final Calendar today;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                int oldYear = selected.getYear();
                selected = day(year, month + 1, dayOfMonth);
                if (yearChangeListener != null && oldYear != year) {
                    yearChangeListener.onYearChange(year);
                }
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(selected, true);
                }
            }
        });
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /** Text colours: current month, other month, scheme text, lunar, scheme lunar. */
    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
    }

    /** Background and text colour of the week bar. */
    public void setWeeColor(int weekBackground, int weekTextColor) {
    }

    /** Colours of the selected day: background, text, lunar text. */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
    }

    public void setSchemeDate(List<Calendar> dates) {
        schemeDates.clear();
        if (dates != null) {
            schemeDates.addAll(dates);
        }
    }

    public List<Calendar> getSchemeDate() {
        return schemeDates;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** The day selected now. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Selects a day (month 1-12) as a click on it would. */
    public void scrollToCalendar(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, dayOfMonth);
        calendar.setDate(c.getTimeInMillis());
        selected = day(year, month, dayOfMonth);
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, true);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
