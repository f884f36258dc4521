package com.jh.live.views.dtos;

import java.io.Serializable;

public class StoreListFilterConfigSortBean implements Serializable {
    private String sortIndex;
    private String sortType;

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
