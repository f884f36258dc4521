/*
 * Carries the store id, a day as text and a task id for the query of a store's tasks on that day.
 * Unlike ReqCalenderSubTaskByDate, it holds no app id.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The tasks of a store on a day.
 */
public class ReqTaskByDate {
    private String StoreId;
    private String DateTime;
    private String TaskId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        this.DateTime = dateTime;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }
}
