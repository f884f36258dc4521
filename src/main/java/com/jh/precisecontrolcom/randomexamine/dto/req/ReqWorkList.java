package com.jh.precisecontrolcom.randomexamine.dto.req;

/**
 * A page of the user's random inspections of a task in one state.
 */
public class ReqWorkList {
    private String AppId;
    private String UserId;
    private String TaskId;
    private int General;
    private int State;
    private int PageIndex;
    private int PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public int getGeneral() {
        return General;
    }

    public void setGeneral(int general) {
        this.General = general;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
