/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.PbDateSelectorDialog */
package com.jh.publicintelligentsupersion.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom dialog with year/month/day wheels, a cancel and a confirm button. Confirm reports the
 * date (month 1..12) to the listener; the dialog stays open until the caller dismisses it.
 */
public class PbDateSelectorDialog extends Dialog implements View.OnClickListener {

    private final DateWheels wheels;
    private final TextView cancelView;
    private final TextView confirmView;
    private OnDateListener listener;

    public PbDateSelectorDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = button(context, "取消");
        confirmView = button(context, "确定");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmView);
        root.addView(bar);
        wheels = new DateWheels(context);
        wheels.setShown(true, true, true, false, false);
        root.addView(wheels);
        setContentView(root);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context context, String text) {
        TextView v = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        v.setPadding(pad, pad, pad, pad);
        v.setText(text);
        v.setTextColor(Color.parseColor("#3F96FF"));
        return v;
    }

    public void setOnDateListener(OnDateListener listener) {
        this.listener = listener;
    }

    public void setDate(Calendar calendar) {
        wheels.setDate(calendar);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            if (listener != null) {
                listener.onConfirmed(wheels.getYear(), wheels.getMonth(), wheels.getDay());
            }
        } else if (v == cancelView) {
            dismiss();
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }

    public interface OnDateListener {
        void onConfirmed(int year, int month, int day);

        void onCanceled();
    }
}
