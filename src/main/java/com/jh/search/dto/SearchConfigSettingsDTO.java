package com.jh.search.dto;

import com.jh.searchinterface.contants.SearchEnum;
import java.util.List;

/**
 * The app's search settings: the types it offers and the default one.
 */
public class SearchConfigSettingsDTO {
    private String AppId;
    private List<SearchEnum.SearchType> SearchRange;
    private SearchEnum.SearchType SearchType;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public List<SearchEnum.SearchType> getSearchRange() {
        return SearchRange;
    }

    public void setSearchRange(List<SearchEnum.SearchType> searchRange) {
        this.SearchRange = searchRange;
    }

    public SearchEnum.SearchType getSearchType() {
        return SearchType;
    }

    public void setSearchType(SearchEnum.SearchType searchType) {
        this.SearchType = searchType;
    }
}
