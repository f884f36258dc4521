package com.jh.autoconfigcomponent.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the CalendarView and folds it between the whole month (expanded) and the week of the
 * selected day (shrunk).
 */
public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    /** Shows the whole month. */
    public void expand() {
        expand = true;
        CalendarView view = findCalendarView();
        if (view != null) {
            view.setWeekMode(false);
        }
    }

    /** Shows only the week of the selected day. */
    public void shrink() {
        expand = false;
        CalendarView view = findCalendarView();
        if (view != null) {
            view.setWeekMode(true);
        }
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }
}
