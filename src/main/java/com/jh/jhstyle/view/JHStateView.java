package com.jh.jhstyle.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Empty-list placeholder: a "暂无数据" hint in the middle. The caller shows or hides the view
 * itself; setNoDataShow/setDataShow say whether the hint shows in it.
 */
public class JHStateView extends FrameLayout {

    private TextView hintView;

    public JHStateView(Context context) {
        super(context);
        init(context);
    }

    public JHStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JHStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        hintView = new TextView(context);
        hintView.setText("暂无数据");
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the no-data hint when show is true, hides it otherwise. */
    public void setNoDataShow(boolean show) {
        hintView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Used when a load gave an empty list: true shows the no-data hint. */
    public void setDataShow(boolean empty) {
        hintView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
