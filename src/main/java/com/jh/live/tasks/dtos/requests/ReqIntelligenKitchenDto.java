/*
 * Collects store, application, user and organisation ids with a page number and page size for a
 * paged query, extending BaseDto. String fields start null and the two ints start at zero.
 */
package com.jh.live.tasks.dtos.requests;

import com.jh.live.tasks.dtos.BaseDto;

public class ReqIntelligenKitchenDto extends BaseDto {
    private String StoreId;
    private String AppId;
    private String UserId;
    private String OrgId;
    /**
     * Neither page field is validated here, so zero or negative values pass through unchanged to
     * whatever consumes the request.
     */
    private int PageNo;
    private int PageSize;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }



}
