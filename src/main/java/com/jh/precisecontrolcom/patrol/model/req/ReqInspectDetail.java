/*
 * Carries the parameters of the query for one class's check items in a store's self-inspection:
 * app, organisation, user, client type, store, class, date, task and sub-task ids, plus a show-all
 * flag and a detail type. Every field is set and read back unchanged. Strings that are left unset
 * stay null.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The check items of one class of a store's self-inspection on a day, with what was submitted for them.
 */
public class ReqInspectDetail {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String ClientType;
    private String StoreId;
    private String ClassificationId;
    /**
     * TaskDate is text; nothing here parses it or checks its format.
     */
    private String TaskDate;
    private String TaskId;
    private String SubTaskId;
    /**
     * IsShowAll starts false and DetailType starts at 0 when their setters are never called.
     */
    private boolean IsShowAll;
    /**
     * DetailType is a bare int, and this class accepts any value for it.
     */
    private int DetailType;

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

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        this.ClientType = clientType;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getClassificationId() {
        return ClassificationId;
    }

    public void setClassificationId(String classificationId) {
        this.ClassificationId = classificationId;
    }

    public String getTaskDate() {
        return TaskDate;
    }

    public void setTaskDate(String taskDate) {
        this.TaskDate = taskDate;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.SubTaskId = subTaskId;
    }

    /**
     * The flag is read through getIsShowAll, not through the is-prefixed form that the response
     * classes use for IsSuccess.
     */
    public boolean getIsShowAll() {
        return IsShowAll;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.IsShowAll = isShowAll;
    }

    public int getDetailType() {
        return DetailType;
    }

    public void setDetailType(int detailType) {
        this.DetailType = detailType;
    }
}
