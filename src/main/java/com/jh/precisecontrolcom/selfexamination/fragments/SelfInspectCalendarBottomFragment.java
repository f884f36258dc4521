/*
 * Draws a month calendar of saved self-inspection checks in code-built views: a bar with previous
 * and next buttons, a Sunday-first week header, a grid of day cells and a list of the chosen day's
 * checks. The fields year, month, day and all are shared state, and render rebuilds the grid and
 * day list from them each time any of them changes. setDate may arrive before or after the view
 * exists: it only renders once the grid is built, and otherwise onCreateView's own render picks up
 * the data. move steps the month, tells the isScroll listener whether that month has data, and
 * calls yearChanged only when the step crosses a year.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.precisecontrolcom.selfexamination.interfaces.IGetYearChangeListener;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReturnCheckMonthDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The month grid of a self-inspection calendar: the days on which checks were saved are marked
 * with their number of checks; tapping a day lists its checks below. Moving to another year asks
 * the host to load that year (IGetYearChangeListener.yearChanged); the shown month and chosen day
 * go to dayChanged. Arguments: "type" (0 store, 1 task) and "storeId".
 */
public class SelfInspectCalendarBottomFragment extends Fragment {

    /** Told whether the host's share button may show (a month with data is shown). */
    public interface isScroll {
        /**
         * Receives true when the shown month holds at least one check. It is called from setDate
         * and move, but not when a day is tapped.
         */
        void isScrollZ(boolean isScroZ);
    }

    /**
     * render places day 1 after getFirstWeekday() blank cells, so that count must start from this
     * Sunday column.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private isScroll scroll;
    private IGetYearChangeListener listener;
    /**
     * Checks of every month; render picks the shown month's checks through ReturnCheckMonthDto.of.
     * setDate swaps a null list for an empty one, so this is never null.
     */
    private List<ReturnCheckMonthDto.SelectData> all = new ArrayList<ReturnCheckMonthDto.SelectData>();
    /**
     * Zero means not yet set; onCreateView then fills year, month and day from today's date.
     */
    private int year;
    /**
     * Runs from 1 to 12, unlike Calendar.MONTH, which starts at 0.
     */
    private int month;
    private int day;
    private TextView monthView;
    private LinearLayout grid;
    private LinearLayout dayList;
    /**
     * Set in onCreateView; until then dp() returns 0.
     */
    private float density;

    public void setIsScroll(isScroll scroll) {
        this.scroll = scroll;
    }

    /**
     * The checks to show (all months; those of the shown month are marked) and the listener told
     * of year and day changes; the other values describe whose calendar it is.
     */
    public void setDate(SelfInspectCalendarBottomFragment fragment, List<ReturnCheckMonthDto.SelectData> content, boolean isTask,
                        String storeId, boolean isSelfCalendar, String storeName, String taskId, String taskName,
                        IGetYearChangeListener listener) {
        this.listener = listener;
        all = content == null ? new ArrayList<ReturnCheckMonthDto.SelectData>() : content;
        // The grid is null until onCreateView runs; that method renders the stored list itself.
        if (grid != null) {
            render();
        }
        if (scroll != null) {
            scroll.isScrollZ(shownMonthHasData());
        }
    }

    /** Whether the shown month has any saved check. */
    private boolean shownMonthHasData() {
        return !ReturnCheckMonthDto.of(year, month, all).getSelectDataList().isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        density = getResources().getDisplayMetrics().density;
        Calendar now = Calendar.getInstance(Locale.CHINA);
        // The check keeps the month the user moved to when the view is rebuilt, because the fields
        // outlive the view.
        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH) + 1;
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        scrollView.addView(root);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER);
        TextView prev = text("<", 18);
        TextView next = text(">", 18);
        monthView = text("", 16);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
        // The two arrows are fixed at 48dp wide, and the month title's weight of 1 gives it the
        // rest of the bar.
        bar.addView(prev, new LinearLayout.LayoutParams(dp(48), dp(44)));
        bar.addView(monthView, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(next, new LinearLayout.LayoutParams(dp(48), dp(44)));
        root.addView(bar);

        LinearLayout week = new LinearLayout(getActivity());
        for (String w : WEEK) {
            TextView t = text(w, 13);
            t.setTextColor(Color.parseColor("#99A0B6"));
            week.addView(t, new LinearLayout.LayoutParams(0, dp(30), 1));
        }
        root.addView(week);
        grid = new LinearLayout(getActivity());
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        dayList = new LinearLayout(getActivity());
        dayList.setOrientation(LinearLayout.VERTICAL);
        dayList.setPadding(dp(15), dp(10), dp(15), dp(10));
        root.addView(dayList);
        render();
        return scrollView;
    }

    /**
     * Truncates toward zero: 15dp at density 2.75 is 41.25, which becomes 41 pixels.
     */
    private int dp(int v) {
        return (int) (v * density);
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getActivity());
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.parseColor("#333333"));
        return t;
    }

    /**
     * With month 1 and move(-1), month becomes 0 and wraps to 12 of the previous year, so
     * yearChanged fires. The wrap sets exactly 12 or 1, which fits the one-month steps both
     * buttons pass.
     */
    private void move(int months) {
        int oldYear = year;
        month += months;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        // A new month opens on its first day; render would clamp it anyway if it ran past the
        // month's end.
        day = 1;
        render();
        if (scroll != null) {
            scroll.isScrollZ(shownMonthHasData());
        }
        // The listener hears of the new year only when the year really changes, so the host
        // reloads data once per year, not once per month.
        if (year != oldYear && listener != null) {
            listener.yearChanged(year);
        }
    }

    /** The shown month, e.g. "2024年6月". */
    public String getShownMonth() {
        return year + "年" + month + "月";
    }

    private void render() {
        // Without an activity, no views can be created, so a detached fragment skips the rebuild.
        if (getActivity() == null) {
            return;
        }
        monthView.setText(getShownMonth());
        final ReturnCheckMonthDto shown = ReturnCheckMonthDto.of(year, month, all);
        grid.removeAllViews();
        // first is the number of blank cells before day 1, and days is the length of the month.
        int first = shown.getFirstWeekday();
        int days = shown.getDaysOfMonth();
        // Keeps the chosen day inside the month, so getDay and the heading never use a day that
        // does not exist.
        if (day > days) {
            day = days;
        }
        LinearLayout row = null;
        // Each group of 7 cells forms a row. For example, first = 3 and days = 30 give 33 cells:
        // four full rows, then a row of 5 that the loop below pads to 7.
        for (int cell = 0; cell < first + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getActivity());
                grid.addView(row);
            }
            // With first = 3, cell 3 gives d = 1. Cells with d < 1 are blank and have no click
            // handler.
            final int d = cell - first + 1;
            TextView t;
            if (d < 1) {
                t = text("", 14);
            } else {
                int n = shown.getDay(d).size();
                // A day with checks shows its number and its count on two lines, for example
                // "12\n3项"; a day without checks shows only its number.
                t = text(n > 0 ? d + "\n" + n + "项" : String.valueOf(d), 14);
                if (n > 0) {
                    GradientDrawable mark = new GradientDrawable();
                    mark.setCornerRadius(dp(6));
                    // The chosen day's mark has its own fill and white text, so the selection
                    // stays visible on days that have checks.
                    mark.setColor(d == day ? Color.parseColor("#3F96FF") : Color.parseColor("#DCEBFF"));
                    t.setBackground(mark);
                    t.setTextColor(d == day ? Color.WHITE : Color.parseColor("#3F96FF"));
                } else if (d == day) {
                    t.setTextColor(Color.parseColor("#3F96FF"));
                }
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole grid is rebuilt so the highlight moves, and that rebuild also
                        // reports the new day through dayChanged.
                        day = d;
                        render();
                    }
                });
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1);
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            row.addView(t, lp);
        }
        // Blank cells pad the last row, so its cells keep the same width as the cells of full
        // rows.
        while (row != null && row.getChildCount() < 7) {
            row.addView(text("", 14), new LinearLayout.LayoutParams(0, dp(48), 1));
        }
        showDay(shown.getDay(day));
        if (listener != null) {
            // Month and day go out as two digits: June 5 becomes "06" and "05".
            listener.dayChanged(month < 10 ? "0" + month : String.valueOf(month), day < 10 ? "0" + day : String.valueOf(day));
        }
    }

    private void showDay(List<ReturnCheckMonthDto.SelectData> checks) {
        dayList.removeAllViews();
        TextView head = text(month + "月" + day + "日 自查 " + checks.size() + " 项", 14);
        head.setGravity(Gravity.START);
        dayList.addView(head);
        for (ReturnCheckMonthDto.SelectData check : checks) {
            // Falls back to the option id when the check has no text.
            String name = check.getInspectOptionText() == null ? check.getInspectOptionId() : check.getInspectOptionText();
            TextView t = text("· " + name + "  " + check.getInspectDate(), 13);
            t.setGravity(Gravity.START);
            t.setPadding(0, dp(4), 0, dp(4));
            dayList.addView(t);
        }
    }
}
