/*
 * Request body for one page of managed self-inspection tasks, filtered by task status and by who
 * published each task; the ints are 0 when left unset.
 */
package com.jh.precisecontrolcom.selfexamination.model.req;

/**
 * Request of one page of the self-inspection tasks the user manages (HttpUtils.requestGetComInspectTaskManagerList).
 */
public class ReqTaskManger {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * Left unset, this is 0, which the task reply documents as not started rather than as "any
     * status".
     */
    private int TaskStatus;
    /**
     * Likewise 0 when unset, which the task reply documents as published by me.
     */
    private int PublishType;
    /**
     * Named PageNo here but PageIndex in the sheet request; neither the page number nor the page
     * size is checked.
     */
    private int PageNo;
    private int PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int TaskStatus) {
        this.TaskStatus = TaskStatus;
    }

    public int getPublishType() {
        return PublishType;
    }

    public void setPublishType(int PublishType) {
        this.PublishType = PublishType;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
