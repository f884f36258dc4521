/*
 * Order to pin or unpin one comment of a store, carried by ReqLiveCommentTopDto: app, shop app,
 * store, comment id and operation.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Pins (OperateType "1") or unpins ("0") a comment. */
public class ReqLiveCommentTopSubDto {
    private String AppId;
    private String CommentId;
    private String ShopAppId;
    private String StoreId;
    /**
     * Operation as a string, "1" to pin and "0" to unpin; the setter accepts any value unchecked.
     */
    private String OperateType;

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

    public String getOperateType() {
        return OperateType;
    }

    public void setOperateType(String operateType) {
        this.OperateType = operateType;
    }

}
