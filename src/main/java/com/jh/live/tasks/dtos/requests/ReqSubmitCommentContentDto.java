/*
 * Carries one user comment on a store. It records who writes it (id, name, icon), where it applies
 * (app, shop app, store), the text, a list of star ratings and a list of image strings. It is
 * nested in ReqSubmitCommentDto under commentDTO.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;
import java.util.List;

public class ReqSubmitCommentContentDto implements Serializable {
    private String appId;
    private String userId;
    private String userName;
    private String userIcon;
    private String shopAppId;
    private String storeId;
    private String contentTxt;
    /**
     * Each ReqSubmitCommentStarDto holds one rated aspect, so a comment can carry several ratings.
     * The list is null until set.
     */
    private List<ReqSubmitCommentStarDto> starModels;
    private List<String> images;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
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

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public List<ReqSubmitCommentStarDto> getStarModels() {
        return starModels;
    }

    /**
     * Both list setters store the caller's reference as is, so changes made to that list
     * afterwards are seen here.
     */
    public void setStarModels(List<ReqSubmitCommentStarDto> starModels) {
        this.starModels = starModels;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
