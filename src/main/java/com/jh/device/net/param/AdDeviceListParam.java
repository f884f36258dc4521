/*
 * Holds the app id and paging values of an ad-device list request. The int fields stay 0 until
 * they are set.
 */
package com.jh.device.net.param;

/**
 * Request for one page of the app's ad devices.
 */
public class AdDeviceListParam {
    private String AppId;
    private int PageSize;
    private int PageNo;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }
}
