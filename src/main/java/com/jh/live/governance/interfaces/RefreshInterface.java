/*
 * Lets an inner list start and stop the outer pull-to-refresh indicator.
 */
package com.jh.live.governance.interfaces;

/**
 * 子列表告诉外层下拉刷新开始和结束
 */
public interface RefreshInterface {

    void finishRefresh();

    void startRefresh();
}
