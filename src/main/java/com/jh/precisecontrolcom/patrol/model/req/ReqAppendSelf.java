/*
 * Request data naming an executor, a task and a list of store ids, with plain accessors and no
 * checks.
 */
package com.jh.precisecontrolcom.patrol.model.req;

import java.util.List;

public class ReqAppendSelf {

    private String ExecutorId;
    private String TaskId;
    private List<String> StoreIdList;

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here.
     */
    public void setStoreIdList(List<String> StoreIdList) {
        this.StoreIdList = StoreIdList;
    }

    public void setExecutorId(String ExecutorId) {
        this.ExecutorId = ExecutorId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public List<String> getStoreIdList() {
        return StoreIdList;
    }

    public String getExecutorId() {
        return ExecutorId;
    }

    public String getTaskId() {
        return TaskId;
    }
}
