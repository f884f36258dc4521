/*
 * Holds the inner search of a nearby-store request, carried by GetStoresListReq under "slp". Unset
 * fields stay at their defaults, so AppId is null and the position and page numbers are 0 until
 * set.
 */
package com.jh.stores.storelist.dto;

/** The search of nearby stores: the app, the position and the page (PageIndex from 1). */
public class GetStoresListChildReq {
    private String AppId;
    private double Latitude;
    private double Longitude;
    private int PageIndex;
    private int PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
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
}
