package com.jh.jhstyle.view.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Refresh header: a round progress indicator in the middle, spinning while the refresh runs.
 */
public class ProgressLayout extends FrameLayout implements TwinklingRefreshLayout.Animated {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void startAnim() {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void stopAnim() {
        progressBar.setVisibility(INVISIBLE);
    }
}
