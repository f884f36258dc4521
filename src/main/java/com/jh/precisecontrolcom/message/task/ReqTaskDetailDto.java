package com.jh.precisecontrolcom.message.task;

/**
 * Request of the patrol task detail (HttpUrls.getPatrolMsgDetailUrl).
 */
public class ReqTaskDetailDto {
    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }
}
