/*
 * Describes a paged store list search. It holds app and user ids, search text, an area code, a lng
 * and lat pair kept as strings, and an optional nested filter object.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreListSubDto implements Serializable {
    private String appId;
    /**
     * pageSize and pageIndex are primitive ints, so an unset page reads as 0 for both. Nothing
     * here checks that they are positive.
     */
    private int pageSize;
    private int pageIndex;
    private String searchContent;
    private String areaCode;
    /**
     * lng and lat are strings, so the coordinates are carried as text exactly as set.
     */
    private String lng;
    private String lat;
    /**
     * filter stays null unless setFilter is called with an object.
     */
    private ReqLiveStoreListSubFilterDto filter;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public ReqLiveStoreListSubFilterDto getFilter() {
        return filter;
    }

    public void setFilter(ReqLiveStoreListSubFilterDto filter) {
        this.filter = filter;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
