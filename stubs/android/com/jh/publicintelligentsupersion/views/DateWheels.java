/* Stand-in for the maker's shared UI/util library: wheel row used by its date and time pickers */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A row of wheels for year, month, day, hour and minute (each can be hidden), kept inside the
 * optional min/max limits. Months are 1..12.
 */
public class DateWheels extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private Calendar min;
    private Calendar max;

    public DateWheels(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        hour = wheel(context);
        minute = wheel(context);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        setDate(Calendar.getInstance());
    }

    private NumberPicker wheel(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        p.setOnValueChangedListener(this);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(p, lp);
        return p;
    }

    /** Which wheels show: year, month, day, hour, minute. */
    public void setShown(boolean y, boolean mo, boolean d, boolean h, boolean mi) {
        year.setVisibility(y ? View.VISIBLE : View.GONE);
        month.setVisibility(mo ? View.VISIBLE : View.GONE);
        day.setVisibility(d ? View.VISIBLE : View.GONE);
        hour.setVisibility(h ? View.VISIBLE : View.GONE);
        minute.setVisibility(mi ? View.VISIBLE : View.GONE);
    }

    /** Limits in ms since the epoch; 0 means none. */
    public void setLimits(long minMillis, long maxMillis) {
        min = null;
        max = null;
        if (minMillis != 0) {
            min = Calendar.getInstance();
            min.setTimeInMillis(minMillis);
        }
        if (maxMillis != 0) {
            max = Calendar.getInstance();
            max.setTimeInMillis(maxMillis);
        }
        setDate(getDate());
    }

    public void setDate(Calendar c) {
        Calendar v = (Calendar) c.clone();
        if (min != null && v.before(min)) {
            v = (Calendar) min.clone();
        }
        if (max != null && v.after(max)) {
            v = (Calendar) max.clone();
        }
        int y = v.get(Calendar.YEAR);
        year.setMinValue(min != null ? min.get(Calendar.YEAR) : Math.min(1900, y));
        year.setMaxValue(max != null ? max.get(Calendar.YEAR) : Math.max(2100, y));
        year.setValue(y);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(v.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(v.get(Calendar.DAY_OF_MONTH));
        hour.setValue(v.get(Calendar.HOUR_OF_DAY));
        minute.setValue(v.get(Calendar.MINUTE));
        fixRanges();
    }

    public Calendar getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    public int getYear() {
        return year.getValue();
    }

    public int getMonth() {
        return month.getValue();
    }

    public int getDay() {
        return day.getValue();
    }

    public int getHour() {
        return hour.getValue();
    }

    public int getMinute() {
        return minute.getValue();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fixRanges();
    }

    /** Keeps month and day inside the month's length and the limits. */
    private void fixRanges() {
        int y = year.getValue();
        int monthMin = 1;
        int monthMax = 12;
        if (min != null && y == min.get(Calendar.YEAR)) {
            monthMin = min.get(Calendar.MONTH) + 1;
        }
        if (max != null && y == max.get(Calendar.YEAR)) {
            monthMax = max.get(Calendar.MONTH) + 1;
        }
        setRange(month, monthMin, monthMax);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, month.getValue() - 1, 1);
        int dayMin = 1;
        int dayMax = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (min != null && y == min.get(Calendar.YEAR) && month.getValue() == min.get(Calendar.MONTH) + 1) {
            dayMin = min.get(Calendar.DAY_OF_MONTH);
        }
        if (max != null && y == max.get(Calendar.YEAR) && month.getValue() == max.get(Calendar.MONTH) + 1) {
            dayMax = Math.min(dayMax, max.get(Calendar.DAY_OF_MONTH));
        }
        setRange(day, dayMin, dayMax);
    }

    private static void setRange(NumberPicker p, int lo, int hi) {
        int value = p.getValue();
        p.setDisplayedValues(null);
        p.setMinValue(lo);
        p.setMaxValue(Math.max(lo, hi));
        p.setValue(Math.max(lo, Math.min(value, hi)));
    }
}
