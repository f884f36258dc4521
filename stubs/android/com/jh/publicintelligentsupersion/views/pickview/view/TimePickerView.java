/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.view.TimePickerView */
package com.jh.publicintelligentsupersion.views.pickview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.views.DateWheels;
import com.jh.publicintelligentsupersion.views.pickview.listener.CustomListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Bottom dialog with date/time wheels (see TimePickerBuilder). With a custom layout the caller's
 * buttons call returnData()/dismiss(); otherwise its own bar has cancel and confirm.
 * returnData() hands the wheels' date to the OnTimeSelectListener.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Dialog dialog;
    private final DateWheels wheels;
    private final View root;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, int titleColor,
                          Calendar date, int layoutRes, CustomListener customListener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        root = box;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, box, false);
            box.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            box.addView(defaultBar(title, titleColor));
        }
        wheels = new DateWheels(context);
        boolean[] t = type != null && type.length >= 5 ? type : new boolean[]{true, true, true, false, false, false};
        wheels.setShown(t[0], t[1], t[2], t[3], t[4]);
        wheels.setDate(date != null ? date : Calendar.getInstance());
        box.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View defaultBar(String title, int titleColor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(titleColor);
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        return bar;
    }

    private TextView button(String text) {
        TextView v = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        v.setPadding(pad, pad, pad, pad);
        v.setText(text);
        v.setTextColor(Color.parseColor("#3F96FF"));
        return v;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(wheels.getDate().getTime(), root);
        }
    }
}
