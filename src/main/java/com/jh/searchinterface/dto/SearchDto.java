package com.jh.searchinterface.dto;

import com.jh.searchinterface.contants.SearchEnum;

/**
 * What to search: the word, the type and the page of results.
 */
public class SearchDto {
    private String Key;
    private SearchEnum.SearchType SearchType;
    private int PageIndex = 1;
    private int PageSize = 20;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public SearchEnum.SearchType getSearchType() {
        return SearchType;
    }

    public void setSearchType(SearchEnum.SearchType searchType) {
        SearchType = searchType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    /** Identifies the search in its result event, e.g. "Store|rice|1". */
    @Override
    public String toString() {
        return SearchType + "|" + Key + "|" + PageIndex;
    }
}
