package com.jh.jhstyle.view.tkrefreshlayout;

/**
 * Listener of TwinklingRefreshLayout; override the calls you need.
 */
public abstract class RefreshListenerAdapter {

    /** The user pulled down far enough, or startRefresh() was called. End with finishRefreshing(). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** The user pulled up far enough at the end of the list. End with finishLoadmore(). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }

    public void onFinishLoadMore() {
    }
}
