package com.jh.live.interfaces;

/**
 * Retry taps on a StoreStateView.
 */
public interface IOnStateViewRefresh {
    void refreshForNoData();

    void refreshForNoNetWork();
}
