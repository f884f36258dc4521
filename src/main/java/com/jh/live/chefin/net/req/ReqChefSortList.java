/*
 * Request bean with text fields for the city code and coordinates, and int fields for paging.
 */
package com.jh.live.chefin.net.req;

/**
 * 厨师排行请求：城市编码、位置与分页
 */
public class ReqChefSortList {
    private String CityCode;
    private String Lat;
    private String Lng;
    /**
     * PageIndex and PageSize are ints and read 0 when never set, while CityCode, Lat and Lng read
     * null; Lat and Lng are passed as text, not parsed numbers.
     */
    private int PageIndex;
    private int PageSize;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        this.CityCode = cityCode;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        this.Lng = lng;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
