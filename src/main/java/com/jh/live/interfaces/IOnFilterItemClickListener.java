package com.jh.live.interfaces;

/**
 * A value picked in a store-list filter.
 */
public interface IOnFilterItemClickListener {
    void onFilterItemClick(String name, String value, int type);
}
