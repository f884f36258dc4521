/*
 * Carries a paged query for patrol tasks: the identity fields, a task state, a mine-or-all flag,
 * and the page index and size.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * A page of patrol tasks of one state (mine or all).
 */
public class TMPersonnelListParam {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * TaskState is a boxed Integer, so it can stay null, unlike the primitive fields below it.
     */
    private Integer TaskState;
    /**
     * MySelf is a primitive boolean, so it stays false, meaning all tasks, unless it is set to
     * true.
     */
    private boolean MySelf;
    /**
     * PageIndex and PageSize are ints that default to 0 if never set, so the caller has to supply
     * both; no range is checked here.
     */
    private int PageIndex;
    private int PageSize;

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

    public Integer getTaskState() {
        return TaskState;
    }

    public void setTaskState(Integer taskState) {
        this.TaskState = taskState;
    }

    public boolean isMySelf() {
        return MySelf;
    }

    public void setMySelf(boolean mySelf) {
        this.MySelf = mySelf;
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
