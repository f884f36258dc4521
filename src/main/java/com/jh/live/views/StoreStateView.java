package com.jh.live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.live.interfaces.IOnStateViewRefresh;

/**
 * Placeholder over a live list: "no data" or "no network"; a tap asks the IOnStateViewRefresh to
 * load again. hideAllView hides it when data is showing.
 */
public class StoreStateView extends FrameLayout implements View.OnClickListener {

    public static final String NO_DATA_HINT = "暂无数据";
    public static final String NO_NETWORK_HINT = "网络不给力，点击重新加载";

    private static final int STATE_NONE = 0;
    private static final int STATE_NO_DATA = 1;
    private static final int STATE_NO_NETWORK = 2;

    private final TextView hintView;
    private int state = STATE_NONE;
    private IOnStateViewRefresh onStateViewRefresh;

    public StoreStateView(Context context) {
        this(context, null);
    }

    public StoreStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setOnStateViewRefresh(IOnStateViewRefresh onStateViewRefresh) {
        this.onStateViewRefresh = onStateViewRefresh;
    }

    public void setNoDataShow() {
        show(STATE_NO_DATA, NO_DATA_HINT);
    }

    public void setNoNetWorkShow() {
        show(STATE_NO_NETWORK, NO_NETWORK_HINT);
    }

    public void hideAllView() {
        state = STATE_NONE;
        hintView.setText("");
        setVisibility(GONE);
    }

    /** The text shown now ("" when hidden). */
    public CharSequence getHint() {
        return hintView.getText();
    }

    private void show(int newState, String hint) {
        state = newState;
        hintView.setText(hint);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (onStateViewRefresh == null) {
            return;
        }
        if (state == STATE_NO_DATA) {
            onStateViewRefresh.refreshForNoData();
        } else if (state == STATE_NO_NETWORK) {
            onStateViewRefresh.refreshForNoNetWork();
        }
    }
}
