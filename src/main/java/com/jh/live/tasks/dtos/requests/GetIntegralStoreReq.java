/*
 * Serializable request for a page of stores for an app and user, optionally narrowed by filterText
 * and placed by lat and lng. Values are set one by one through setters. Nothing is checked or
 * defaulted beyond Java's zero and null values.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class GetIntegralStoreReq implements Serializable {
    private String appId;
    private String userId;
    private String filterText;
    /**
     * Latitude and longitude are primitive doubles, so with no location set both read as 0.0
     * rather than null.
     */
    private double lat;
    private double lng;
    private int pageIndex;
    private int pageSize;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
