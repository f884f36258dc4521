/*
 * Describes one page of notices sent by a user in an app, with an optional searchName value. The
 * page fields are ints that default to 0 when never set, and searchName starts null, so callers
 * must fill the fields their query needs.
 */
package com.jh.intelligentcommunicate.dto.request;

public class GetSenderNotifyListReq {
    private String appId;
    private String userId;
    private String searchName;
    private int pageIndex;
    private int pageSize;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchNameValue) {
        this.searchName = searchNameValue;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndexValue) {
        this.pageIndex = pageIndexValue;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSizeValue) {
        this.pageSize = pageSizeValue;
    }
}
