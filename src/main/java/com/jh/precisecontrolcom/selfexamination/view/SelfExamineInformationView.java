/*
 * Shows three label–value rows built in code and keeps their values as strings for the host to
 * read back. A new sheet fills them through setBeginTime, setEndTime and setAuditPerson. A saved
 * sheet fills them through setViewData, which also splits the deadline into year, month and day.
 * Those three parts are what a deadline tap hands to the listener, and the tap is passed on only
 * when the type set by setReorganizeType is 1, 2 or 10.
 */
package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The time span and auditor of a rectification sheet: audit time (its start), the deadline and the
 * auditor. On a new or re-edited sheet (types 1, 2, 10) a tap on the deadline asks for another one
 * (OnInformationViewListener.endTimeClick).
 */
public class SelfExamineInformationView extends LinearLayout {

    public interface OnInformationViewListener {
        /** The deadline shown (year, month, day) was tapped. */
        void endTimeClick(String mYear, String mMonth, String mDay);
    }

    private TextView auditTimeView;
    private TextView endTimeView;
    private TextView auditPersonView;
    private OnInformationViewListener listener;
    /**
     * Checked when setEndTime runs and on each tap, so set it before setEndTime for the arrow hint
     * to appear.
     */
    private int reorganizeType;
    private String auditTime = "";
    /**
     * Deadline parts handed to endTimeClick; empty until setEndTime runs or setViewData gets a
     * deadline with at least three parts.
     */
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";
    /**
     * The deadline without the on-screen arrow suffix; this is what getEndTime returns.
     */
    private String endTime = "";

    public SelfExamineInformationView(Context context) {
        this(context, null);
    }

    public SelfExamineInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        auditTimeView = row(context, "审核时间");
        endTimeView = row(context, "整改期限");
        auditPersonView = row(context, "审核人");
        endTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && isEditable()) {
                    listener.endTimeClick(endYear, endMonth, endDay);
                }
            }
        });
    }

    /**
     * Adds one row to this view and returns its value text. The value takes the leftover width
     * (width 0, weight 1) and is right-aligned. Rows appear in the order of the calls in the
     * constructor.
     */
    private TextView row(Context context, String label) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout line = new LinearLayout(context);
        line.setPadding(pad, pad, pad, pad);
        line.setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(context);
        name.setText(label);
        name.setTextColor(Color.parseColor("#99A0B6"));
        TextView value = new TextView(context);
        value.setTextColor(Color.parseColor("#333333"));
        value.setGravity(Gravity.END);
        line.addView(name);
        line.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(line);
        return value;
    }

    private boolean isEditable() {
        return reorganizeType == 1 || reorganizeType == 2 || reorganizeType == 10;
    }

    public void setReorganizeType(int reorganizeType) {
        this.reorganizeType = reorganizeType;
    }

    public void setInformationViewListener(OnInformationViewListener listener) {
        this.listener = listener;
    }

    /** The audit time of a new sheet: now, sent as "yyyy-MM-dd HH:mm". */
    public void setBeginTime(String year, String month, String day, String hour, String minute) {
        auditTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        auditTimeView.setText(auditTime);
    }

    /** The deadline, sent as "yyyy-MM-dd". */
    public void setEndTime(String year, String month, String day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        endTime = year + "-" + month + "-" + day;
        // Editable sheets get a trailing arrow hint on screen; endTime keeps the bare date.
        endTimeView.setText(endTime + (isEditable() ? "  >" : ""));
    }

    public void setAuditPerson(String name) {
        auditPersonView.setText(name);
    }

    /** The values of a saved sheet. */
    public void setViewData(String startTime, String endTime, String examineUserName) {
        auditTime = startTime == null ? "" : startTime;
        auditTimeView.setText(auditTime);
        this.endTime = endTime == null ? "" : endTime;
        // Shown without the arrow hint, even on editable sheets.
        endTimeView.setText(this.endTime);
        // Splits on '-', space, ':' or 'T', so both "yyyy-MM-dd" and "yyyy-MM-ddTHH:mm:ss" give
        // year, month and day as the first three parts.
        String[] parts = this.endTime.split("[- :T]");
        // Fewer than three parts, e.g. an empty deadline that splits into one part, leaves the
        // previous year, month and day in place.
        if (parts.length >= 3) {
            endYear = parts[0];
            endMonth = parts[1];
            endDay = parts[2];
        }
        auditPersonView.setText(examineUserName);
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAuditPerson() {
        // Read from the row itself, so it is whatever setAuditPerson or setViewData last showed.
        return auditPersonView.getText().toString();
    }
}
