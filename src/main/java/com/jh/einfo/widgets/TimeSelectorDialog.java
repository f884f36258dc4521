/*
 * Builds a bottom dialog in code: a bar with cancel, title and confirm, above a row of four
 * NumberPickers for start hour, start minute, end hour and end minute. Hours run 0 to 23 and
 * minutes 0 to 59. It opens at 08:00 to 18:00. Confirm reads the four picker values, pads each to
 * two digits with two() and hands them to the OnChangedListener. Cancel only notifies the
 * listener. Neither button dismisses the dialog, so closing it is up to the listener. show() moves
 * the window to the bottom and applies the width from setDisplayWidth.
 */
package com.jh.einfo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A bottom dialog picking a time range: start hour and minute, end hour and minute. Confirm gives
 * the four values as two-digit texts ("08", "30").
 */
public class TimeSelectorDialog extends Dialog {

    /**
     * Both callbacks are skipped while no listener is set. onConfirmed gets texts of exactly two
     * digits, because every picker value lies between 0 and 59.
     */
    public interface OnChangedListener {
        void onConfirmed(String sH, String sM, String eH, String eM);

        void onCanceled();
    }

    private final NumberPicker startHour;
    private final NumberPicker startMinute;
    private final NumberPicker endHour;
    private final NumberPicker endMinute;
    private OnChangedListener listener;
    /**
     * Stays 0 until setDisplayWidth is called. Any value of 0 or less makes show() use the full
     * parent width.
     */
    private int displayWidth;

    public TimeSelectorDialog(Context context) {
        super(context);
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = SelectorDialog.dp(context, 12);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = text(context, "取消", "#4A90E2");
        TextView title = text(context, "营业时间", "#333333");
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定", "#4A90E2");
        bar.addView(cancel);
        // Width 0 with weight 1 gives the title all the space left between cancel and confirm,
        // which keeps it centred.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Passing the max here bounds each wheel: hours 0 to 23, minutes 0 to 59. The minimum is
        // always 0.
        startHour = picker(context, 23);
        startMinute = picker(context, 59);
        endHour = picker(context, 23);
        endMinute = picker(context, 59);
        // These values come after setMaxValue, so they fall inside the range. The minute wheels
        // stay at their minimum, so the default range is 08:00 to 18:00.
        endHour.setValue(18);
        startHour.setValue(8);
        row.addView(startHour, weight());
        row.addView(text(context, ":", "#333333"));
        row.addView(startMinute, weight());
        row.addView(text(context, "至", "#333333"));
        row.addView(endHour, weight());
        row.addView(text(context, ":", "#333333"));
        row.addView(endMinute, weight());
        root.addView(row);
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCanceled();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Values are read at tap time, not cached. For example, start hour 8 and start
                    // minute 5 reach the listener as "08" and "05".
                    listener.onConfirmed(two(startHour.getValue()), two(startMinute.getValue()),
                            two(endHour.getValue()), two(endMinute.getValue()));
                }
            }
        });
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /** The width the dialog takes on screen. */
    public void setDisplayWidth(int width) {
        this.displayWidth = width;
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set again on every show, so a width given by setDisplayWidth
        // before a later show() takes effect then.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // For example, setDisplayWidth(720) gives a 720-pixel-wide window. Without it the
            // window spans the parent.
            lp.width = displayWidth > 0 ? displayWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private static String two(int value) {
        // Pads one-digit values with a leading zero: 7 becomes "07", while 12 stays "12". The
        // callers pass only picker values of 0 or more.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static NumberPicker picker(Context context, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(0);
        p.setMaxValue(max);
        // Blocking descendant focus keeps the picker's inner text field from getting focus and
        // opening the keyboard, so values change only by scrolling.
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The wheels show the same padded text that confirm reports, so "05" appears on the wheel
        // rather than "5".
        p.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return two(value);
            }
        });
        return p;
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static TextView text(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor(color));
        int pad = SelectorDialog.dp(context, 6);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
