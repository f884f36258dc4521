/*
 * Wraps the shared refresh layout so this component's listeners and headers use their own types.
 * setOnRefreshListener adapts a local RefreshListenerAdapter to the shared one, and Animated lets
 * local headers such as ProgressLayout count as the shared kind.
 */
package com.jh.jhstyle.view.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The style component's refresh layout: the shared one, handing this layout to its own listener type.
 */
public class TwinklingRefreshLayout extends com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout {

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(final RefreshListenerAdapter listener) {
        // Null clears the shared listener rather than wrapping a null listener that would throw on
        // its first call.
        super.setOnRefreshListener(listener == null ? null
                : new com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onRefresh(com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout layout) {
                // The shared layout passes itself; the listener gets this subclass instead, so it
                // can call finishRefreshing on the type it holds.
                listener.onRefresh(TwinklingRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout layout) {
                listener.onLoadMore(TwinklingRefreshLayout.this);
            }

            @Override
            public void onFinishRefresh() {
                // The finish calls are forwarded unchanged.
                listener.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                listener.onFinishLoadMore();
            }
        });
    }

    /** A header or footer that animates while the layout refreshes or loads. */
    public interface Animated extends com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout.Animated {
    }
}
