/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.PbStateView */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;

/**
 * Placeholder over a list: "no data" or "no network". Each setXxxShow switches to that state; its
 * flag says whether a tap on the placeholder reports to the IOnStateViewRefresh (refreshForNoData
 * or refreshForNoNetWork). setDataShow hides the placeholder (the data is showing).
 */
public class PbStateView extends FrameLayout implements View.OnClickListener {

    private static final int STATE_DATA = 0;
    private static final int STATE_NO_DATA = 1;
    private static final int STATE_NO_NETWORK = 2;

    private static final String NO_DATA_HINT = "暂无数据";
    private static final String NO_NETWORK_HINT = "网络不给力，点击重新加载";

    private TextView hintView;
    private String placeHint = NO_DATA_HINT;
    private int state = STATE_DATA;
    private boolean clickable;
    private IOnStateViewRefresh onStateViewRefresh;

    public PbStateView(Context context) {
        super(context);
        init(context);
    }

    public PbStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PbStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        hintView = new TextView(context);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(hintView, lp);
        hintView.setVisibility(View.GONE);
        setOnClickListener(this);
    }

    public void setOnStateViewRefresh(IOnStateViewRefresh onStateViewRefresh) {
        this.onStateViewRefresh = onStateViewRefresh;
    }

    /** Text of the "no data" state; shown at once if that state is on. */
    public void setPlaceHint(String hint) {
        placeHint = hint == null ? "" : hint;
        if (state == STATE_NO_DATA) {
            hintView.setText(placeHint);
        }
    }

    public void setNoDataShow(boolean isClickRefresh) {
        showState(STATE_NO_DATA, isClickRefresh);
    }

    public void setNoNetWorkShow(boolean isClickRefresh) {
        showState(STATE_NO_NETWORK, isClickRefresh);
    }

    public void setDataShow(boolean isClickRefresh) {
        state = STATE_DATA;
        clickable = false;
        hintView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /** Hides the placeholder altogether (the data is showing). */
    public void hideAllView() {
        setDataShow(false);
    }

    private void showState(int newState, boolean isClickRefresh) {
        state = newState;
        clickable = isClickRefresh;
        hintView.setText(newState == STATE_NO_NETWORK ? NO_NETWORK_HINT : placeHint);
        hintView.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (!clickable || onStateViewRefresh == null) {
            return;
        }
        if (state == STATE_NO_NETWORK) {
            onStateViewRefresh.refreshForNoNetWork();
        } else if (state == STATE_NO_DATA) {
            onStateViewRefresh.refreshForNoData();
        }
    }
}
