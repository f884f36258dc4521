package com.jh.einfo.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.interfaces.IOnStateViewRefresh;

/**
 * The state shown in place of a list or form: nothing found, or no network. A tap on it asks the
 * screen to load again (refreshForNoData / refreshForNoNetWork).
 */
public class StoreStateView extends LinearLayout implements View.OnClickListener {

    private static final int NONE = 0;
    private static final int NO_DATA = 1;
    private static final int NO_NETWORK = 2;

    private final TextView messageView;
    private final TextView hintView;
    private IOnStateViewRefresh onStateViewRefresh;
    private int state = NONE;

    public StoreStateView(Context context) {
        this(context, null);
    }

    public StoreStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setGravity(Gravity.CENTER);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setGravity(Gravity.CENTER);
        addView(messageView);
        addView(hintView);
        setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setOnStateViewRefresh(IOnStateViewRefresh refresh) {
        this.onStateViewRefresh = refresh;
    }

    /** Shows "no data" with a hint to tap for loading again. */
    public void setNoDataShow() {
        setNoDataShow(true);
    }

    /** Shows "no data"; canRefresh tells whether a tap loads again. */
    public void setNoDataShow(boolean canRefresh) {
        state = NO_DATA;
        messageView.setText("暂无数据");
        hintView.setText(canRefresh ? "点击刷新" : "");
        setClickable(canRefresh);
        setVisibility(VISIBLE);
    }

    /** Shows "no network" with a hint to tap for loading again. */
    public void setNoNetWorkShow() {
        state = NO_NETWORK;
        messageView.setText("网络异常，请检查网络设置");
        hintView.setText("点击刷新");
        setClickable(true);
        setVisibility(VISIBLE);
    }

    /** Hides the state: the content is shown. */
    public void hideAllView() {
        state = NONE;
        setVisibility(GONE);
    }

    /** The text shown, "" while hidden. */
    public CharSequence getMessage() {
        return state == NONE ? "" : messageView.getText();
    }

    @Override
    public void onClick(View v) {
        if (onStateViewRefresh == null) {
            return;
        }
        if (state == NO_DATA) {
            onStateViewRefresh.refreshForNoData();
        } else if (state == NO_NETWORK) {
            onStateViewRefresh.refreshForNoNetWork();
        }
    }
}
