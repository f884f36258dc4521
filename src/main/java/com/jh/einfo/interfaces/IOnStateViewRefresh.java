package com.jh.einfo.interfaces;

/** Told when the user taps the no-data or no-network state to load again. */
public interface IOnStateViewRefresh {
    void refreshForNoData();

    void refreshForNoNetWork();
}
