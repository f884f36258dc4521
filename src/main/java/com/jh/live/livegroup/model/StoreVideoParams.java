/*
 * Carries the parameters for a store video query as plain strings: app id, joined store id, user
 * id and queried user id, each read and written through its own getter and setter.
 */
package com.jh.live.livegroup.model;

/**
 * Fields are stored exactly as set; there are no defaults or validation.
 */
public class StoreVideoParams {
    private String AppId;
    private String JoinStoreId;
    private String UserId;
    private String QueryUserId;
    private String PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getJoinStoreId() {
        return JoinStoreId;
    }

    public void setJoinStoreId(String joinStoreId) {
        JoinStoreId = joinStoreId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getQueryUserId() {
        return QueryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        QueryUserId = queryUserId;
    }
}
