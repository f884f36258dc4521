/*
 * Carries the app, store, date and task ids for a query of one store's sub-tasks on a day. Each
 * field is stored and returned as given, and any field that is never set stays null.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * The sub-tasks of a store on a day.
 */
public class ReqCalenderSubTaskByDate {
    private String AppId;
    private String StoreId;
    /**
     * DateTime is text and is never parsed here.
     */
    private String DateTime;
    private String TaskId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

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
