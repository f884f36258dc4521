/*
 * Request body with five text fields: app, organization, user, store and task date. Each getter
 * returns exactly what its setter stored, and nothing here checks or converts a value.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * The self-inspection tasks of a store on a day.
 */
public class TaskNameLIstParam {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String StoreId;
    /**
     * The task date is kept as text, and nothing here parses it or checks its format.
     */
    private String TaskDate;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getTaskDate() {
        return TaskDate;
    }

    public void setTaskDate(String taskDate) {
        this.TaskDate = taskDate;
    }
}
