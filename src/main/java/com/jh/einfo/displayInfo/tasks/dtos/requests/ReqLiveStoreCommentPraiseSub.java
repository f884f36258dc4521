/*
 * Order from one user to praise one comment or withdraw that praise, carried by
 * ReqLiveStoreCommentPraise: app, shop app, store, user, comment id and operation.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Praises (OperateType "1") or withdraws the praise ("0") of a comment. */
public class ReqLiveStoreCommentPraiseSub {
    private String AppId;
    private String CommentId;
    /**
     * Operation as a string, "1" to praise and "0" to withdraw; the setter accepts any value
     * unchecked.
     */
    private String OperateType;
    private String ShopAppId;
    private String StoreId;
    private String UserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        this.CommentId = commentId;
    }

    public String getOperateType() {
        return OperateType;
    }

    public void setOperateType(String operateType) {
        this.OperateType = operateType;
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

}
