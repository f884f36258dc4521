/*
 * Parameters of one page of a store's comment list: app, shop app, store and user, comment type,
 * page position and the manage-list flag. Every value, page numbers and flag included, is held as
 * a string.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks for one page of a store's comments. */
public class ReqLiveCommentLisSubtDto {
    private String AppId;
    private String CommentType;
    /**
     * Page index and size are strings, so callers turn numbers into text themselves, e.g.
     * String.valueOf(pageIndex).
     */
    private String PageIndex;
    private String PageSize;
    private String ShopAppId;
    private String StoreId;
    private String UserId;
    /**
     * String flag for the manage list; no allowed values are checked in this class.
     */
    private String IsManageList;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getCommentType() {
        return CommentType;
    }

    public void setCommentType(String commentType) {
        this.CommentType = commentType;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        this.PageSize = pageSize;
    }

    public String getShopAppId() {
        return ShopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.ShopAppId = shopAppId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getIsManageList() {
        return IsManageList;
    }

    public void setIsManageList(String isManageList) {
        this.IsManageList = isManageList;
    }

}
