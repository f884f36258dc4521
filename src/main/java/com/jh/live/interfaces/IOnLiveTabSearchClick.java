package com.jh.live.interfaces;

/**
 * The search button of the live tabs tapped.
 */
public interface IOnLiveTabSearchClick {
    void onSearchClick();
}
