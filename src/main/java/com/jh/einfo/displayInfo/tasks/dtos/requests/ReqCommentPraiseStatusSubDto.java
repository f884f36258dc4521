/*
 * Inner body of the praise-status request, carried by ReqCommentPraiseStatusDto: the app, shop
 * app, store and user, plus the ids of the comments to look up.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import java.util.List;

/** Asks which comments of a list the user has praised. */
public class ReqCommentPraiseStatusSubDto {
    private String AppId;
    private String ShopAppId;
    private String StoreId;
    private String UserId;
    /**
     * Ids of the comments whose praise state is asked for; the setter keeps the caller's list
     * object, so later changes to that list show in this request.
     */
    private List<String> CommentIds;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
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

    public List<String> getCommentIds() {
        return CommentIds;
    }

    public void setCommentIds(List<String> commentIds) {
        this.CommentIds = commentIds;
    }

}
