/*
 * Mutable holder of nine string fields: organization, app, store, user, business, work, task and
 * result-business ids, plus a user name. Every field has a plain getter and setter with no checks,
 * so any field never set stays null.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * 获取巡检打卡历史记录
 */

public class ReqInspect {
    private String OrgId;
    private String AppId;
    private String StoreId;
    private String UserId;
    private String BusinessId;
    private String UserName;

    private String WorkId;

    private String TaskId;

    /**
     * Separate from BusinessId; setting one never fills the other.
     */
    private String ResultBusinessId;

    public String getResultBusinessId() {
        return ResultBusinessId;
    }

    public void setResultBusinessId(String resultBusinessId) {
        ResultBusinessId = resultBusinessId;
    }

    public String getWorkId() {
        return WorkId;
    }

    public void setWorkId(String workId) {
        WorkId = workId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
