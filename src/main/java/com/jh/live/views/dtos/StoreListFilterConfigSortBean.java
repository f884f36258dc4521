package com.jh.live.views.dtos;

/**
 * Where a filter tab goes in the store-list filter bar: its sort index from the server and its
 * type (1 category, 2 area/nearby, 3 trade area/market, 4 grade, 5 business state, 6 food index,
 * 7 features).
 */
public class StoreListFilterConfigSortBean {
    private int sortIndex;
    private int sortType;

    public StoreListFilterConfigSortBean(int sortIndex, int sortType) {
        this.sortIndex = sortIndex;
        this.sortType = sortType;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getSortType() {
        return sortType;
    }
}
