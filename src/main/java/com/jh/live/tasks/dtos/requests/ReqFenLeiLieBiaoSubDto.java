/*
 * Inner request for a page of items in one category, for an app and user. Unlike the int paging
 * fields in several other requests, pageIndex and pageSize are Strings here. Callers pass text
 * such as "1" and "10", and both stay null if unset.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqFenLeiLieBiaoSubDto implements Serializable {
    private String appId;
    private String userId;
    private String categoryId;
    private String pageIndex;
    private String pageSize;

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
