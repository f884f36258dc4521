/*
 * Wraps a list of SearchStore; the no-arg constructor leaves an empty ArrayList, while the other
 * constructor and the setter replace it with the caller's list, which may be null.
 */
package com.jh.precisecontrolcom.taskengine.model;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreTemp {
    public SearchStoreTemp() {
    }

    public SearchStoreTemp(List<SearchStore> searchMapList) {
        this.searchMapList = searchMapList;
    }

    public List<SearchStore> getSearchMapList() {
        return searchMapList;
    }

    public void setSearchMapList(List<SearchStore> searchMapList) {
        this.searchMapList = searchMapList;
    }

    public List<SearchStore> searchMapList = new ArrayList<>();

}
