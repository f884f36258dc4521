package com.jh.precisecontrolcom.patrol.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;

/**
 * Head of the on-site verification sheet: when, where and by whom it was checked.
 */
public class SceneCheckHeader extends LinearLayout {
    private final TextView dateView;
    private final TextView locationView;
    private final TextView executorView;

    public SceneCheckHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dateView = CodeViews.row(context, "");
        locationView = CodeViews.row(context, "");
        executorView = CodeViews.row(context, "");
        addView(dateView);
        addView(locationView);
        addView(executorView);
    }

    public void setData(String date, String location, String executor) {
        dateView.setText("核查时间：" + (date == null ? "" : date));
        locationView.setText("核查地点：" + (location == null ? "" : location));
        executorView.setText("核查人：" + (executor == null ? "" : executor));
    }
}
