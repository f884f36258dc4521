/*
 * Describes one complaint about comments. It records who files it (userId, userName), where it
 * applies (appId, shopAppId, storeId), its text, its type and source as strings, and the list of
 * comment ids it covers. It is the payload nested inside ReqLiveCommentComplaintDto.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;
import java.util.List;

public class ReqLiveCommentComplaintSubDto implements Serializable {
    private String appId;
    private String content;
    private String userId;
    private String userName;
    private String complaintType;
    private String complaintSource;
    /**
     * Several comments can be named in one complaint. Nothing here checks the list for duplicates
     * or emptiness, and a null list is kept as null.
     */
    private List<String> commentIds;
    private String shopAppId;
    private String storeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintSource() {
        return complaintSource;
    }

    public void setComplaintSource(String complaintSource) {
        this.complaintSource = complaintSource;
    }

    public List<String> getCommentIds() {
        return commentIds;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up in this
     * DTO.
     */
    public void setCommentIds(List<String> commentIds) {
        this.commentIds = commentIds;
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
}
