/*
 * Carries the app, store, sub-task and user ids for asking whether a patrol already has a notice.
 * Each value is stored and returned unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * Whether the patrol of a store already has an inspection notice.
 */
public class ReqNoticeStatus {
    private String AppId;
    private String StoreId;
    private String SubTaskId;
    private String UserId;

    /**
     * Leaves all four ids null.
     */
    public ReqNoticeStatus() {
    }

    /**
     * Sets only AppId; the other ids stay null until their setters run.
     */
    public ReqNoticeStatus(String appId) {
        this.AppId = appId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.SubTaskId = subTaskId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
