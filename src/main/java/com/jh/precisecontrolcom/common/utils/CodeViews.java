package com.jh.precisecontrolcom.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the simple views of the patrol screens that have no layout file: a title bar with a
 * back button, text rows and vertical containers.
 */
public class CodeViews {

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static TextView text(Context context, CharSequence text, int sp, String color) {
        TextView view = new TextView(context);
        view.setText(text == null ? "" : text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    public static LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public static LinearLayout horizontal(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    /** A row of padded text, for list items. */
    public static TextView row(Context context, CharSequence text) {
        TextView view = text(context, text, 15, "#333333");
        int p = dp(context, 12);
        view.setPadding(p, p, p, p);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The screen's root: a white title bar (back finishes the activity, the title in the middle)
     * over an empty vertical area; returns that area, already set as the content view.
     */
    public static LinearLayout screen(final Activity activity, CharSequence title) {
        LinearLayout root = vertical(activity);
        root.setBackgroundColor(Color.parseColor("#F5F6F8"));
        LinearLayout bar = horizontal(activity);
        bar.setBackgroundColor(Color.WHITE);
        bar.setPadding(dp(activity, 12), 0, dp(activity, 12), 0);
        TextView back = text(activity, "返回", 15, "#333333");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView titleView = text(activity, title, 17, "#333333");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTag("title");
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 48)));
        LinearLayout body = vertical(activity);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(root);
        return body;
    }
}
