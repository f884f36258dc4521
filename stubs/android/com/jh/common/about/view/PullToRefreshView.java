/* Stand-in for the maker's framework: the pull-down-to-refresh / pull-up-for-more container. */
package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;

/** See PullRefreshBase for the gesture. */
public class PullToRefreshView extends PullRefreshBase {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    @Override
    boolean hasHeaderListener() {
        return headerListener != null;
    }

    @Override
    boolean hasFooterListener() {
        return footerListener != null;
    }

    @Override
    void fireHeader() {
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    @Override
    void fireFooter() {
        if (footerListener != null) {
            footerListener.onFooterRefresh(this);
        }
    }
}
