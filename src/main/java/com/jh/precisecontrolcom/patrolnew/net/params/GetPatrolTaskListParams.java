package com.jh.precisecontrolcom.patrolnew.net.params;

import java.util.List;

/**
 * A page of patrol tasks of one state, for the given completing users.
 */
public class GetPatrolTaskListParams {
    private String AppId;
    private String OrgId;
    private String UserId;
    private int TaskState;
    private int PageIndex;
    private int PageSize;
    private List<String> CompleteUserIds;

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

    public int getTaskState() {
        return TaskState;
    }

    public void setTaskState(int taskState) {
        this.TaskState = taskState;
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

    public List<String> getCompleteUserIds() {
        return CompleteUserIds;
    }

    public void setCompleteUserIds(List<String> completeUserIds) {
        this.CompleteUserIds = completeUserIds;
    }
}
