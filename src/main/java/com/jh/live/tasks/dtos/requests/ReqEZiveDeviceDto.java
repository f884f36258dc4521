/*
 * Paged request with an access token and PageStart and PageSize ints; both page values default to
 * 0 when unset. The first page value is named PageStart, not PageIndex as in GetDeviceRequest.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 萤石开放平台设备列表请求（分页）
 */
public class ReqEZiveDeviceDto {
    private String AccessToken;
    private int PageStart;
    private int PageSize;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        this.AccessToken = accessToken;
    }

    public int getPageStart() {
        return PageStart;
    }

    public void setPageStart(int pageStart) {
        this.PageStart = pageStart;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
