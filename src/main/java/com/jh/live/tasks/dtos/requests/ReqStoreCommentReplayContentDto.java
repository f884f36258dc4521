/*
 * Asks for one comment's details by commentId, along with the app, user, shop app and store ids,
 * and pages through the results with pageIndex and pageSize. It is nested in
 * ReqStoreCommentReplayDto under commentDetailDTO.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqStoreCommentReplayContentDto implements Serializable {
    private String appId;
    private String userId;
    private String shopAppId;
    private String storeId;
    private String commentId;
    /**
     * The three int fields default to 0, so a request that never sets paging carries pageIndex 0
     * and pageSize 0.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * isStoreManage is an int rather than a boolean, so any int the caller sets is kept as given.
     * When unset it is 0.
     */
    private int isStoreManage;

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

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public int getIsStoreManage() {
        return isStoreManage;
    }

    public void setIsStoreManage(int isStoreManage) {
        this.isStoreManage = isStoreManage;
    }
}
