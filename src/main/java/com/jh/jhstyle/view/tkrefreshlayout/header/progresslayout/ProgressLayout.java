/*
 * Reuses the shared round progress header and adds this component's Animated type, so it fits
 * wherever this component's TwinklingRefreshLayout expects an animated header.
 */
package com.jh.jhstyle.view.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Refresh header of the style component: the shared round progress indicator.
 */
public class ProgressLayout extends com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout
        implements TwinklingRefreshLayout.Animated {

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
