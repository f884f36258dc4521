package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Request of a calendar of self-inspections: the store, the user, the task (task calendar only)
 * and, optionally, the month (Year, Month) asked for.
 */
public class InspectTaskStatisticsParam {
    private String StoreId;
    private String UserId;
    private String TaskId;
    private String Year;
    private String Month;

    public InspectTaskStatisticsParam(String storeId, String userId, String taskId, String year, String month) {
        StoreId = storeId;
        UserId = userId;
        TaskId = taskId;
        Year = year;
        Month = month;
    }

    public String getStoreId() {
        return StoreId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getYear() {
        return Year;
    }

    public String getMonth() {
        return Month;
    }
}
