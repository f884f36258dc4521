/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil */
package com.jh.publicintelligentsupersion.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.views.DateWheels;

import java.util.Calendar;
import java.util.List;

/**
 * Bottom dialog that asks for what a PatrolDateTime describes (see its types) and hands the
 * answer to the OnDateTimeChoiceListener on confirm: for a list the chosen entry, otherwise a
 * DataString whose str is the formatted date/time and whose id is "". The request's flag is set
 * on the answer. Cancel or a tap outside closes it without an answer.
 */
public class PatrolDateTimeDialogUtil {

    public void showPatrolPow(Context context, final OnDateTimeChoiceListener listener,
                              final PatrolDateTime dateTime, int themeColorRes) {
        if (context == null || dateTime == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final String type = dateTime.getType() == null ? "0" : dateTime.getType();
        final List<DataString> list = dateTime.getStrList();
        if ("1".equals(type) && (list == null || list.isEmpty())) {
            return;
        }
        int themeColor;
        try {
            themeColor = context.getResources().getColor(themeColorRes);
        } catch (Exception e) {
            themeColor = Color.parseColor("#3F96FF");
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", themeColor);
        TextView ok = button(context, "确定", themeColor);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(ok);
        root.addView(bar);

        final DateWheels wheels;
        final NumberPicker listWheel;
        if ("1".equals(type)) {
            wheels = null;
            listWheel = new NumberPicker(context);
            listWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = list.get(i).getStr() == null ? "" : list.get(i).getStr();
            }
            listWheel.setMinValue(0);
            listWheel.setMaxValue(names.length - 1);
            listWheel.setDisplayedValues(names);
            listWheel.setWrapSelectorWheel(false);
            root.addView(listWheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            listWheel = null;
            wheels = new DateWheels(context);
            boolean date = !"2".equals(type);
            boolean time = "2".equals(type) || "4".equals(type);
            wheels.setShown(date && !"3".equals(type), date, date && !"5".equals(type), time, time);
            wheels.setLimits(dateTime.getMinChoiceTime(), dateTime.getMaxChoiceTime());
            Calendar start = Calendar.getInstance();
            if (dateTime.getDefaultChoiceTime() != 0) {
                start.setTimeInMillis(dateTime.getDefaultChoiceTime());
            } else if (dateTime.getCalendar() != null) {
                start = (Calendar) dateTime.getCalendar().clone();
            }
            wheels.setDate(start);
            root.addView(wheels);
        }

        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataString answer;
                if (listWheel != null) {
                    answer = list.get(listWheel.getValue());
                } else {
                    answer = new DataString("", format(type, wheels));
                }
                answer.setFlag(dateTime.getFlag());
                d.dismiss();
                if (listener != null) {
                    listener.onDateChoice(answer);
                }
            }
        });
        d.show();
    }

    static String format(String type, DateWheels w) {
        String date = String.format("%d-%02d-%02d", w.getYear(), w.getMonth(), w.getDay());
        String time = String.format("%02d:%02d", w.getHour(), w.getMinute());
        if ("2".equals(type)) {
            return time;
        }
        if ("3".equals(type)) {
            return String.format("%02d-%02d", w.getMonth(), w.getDay());
        }
        if ("4".equals(type)) {
            return date + " " + time;
        }
        if ("5".equals(type)) {
            return String.format("%d-%02d", w.getYear(), w.getMonth());
        }
        return date;
    }

    private static TextView button(Context context, String text, int color) {
        TextView v = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        v.setPadding(pad, pad, pad, pad);
        v.setText(text);
        v.setTextColor(color);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return v;
    }
}
