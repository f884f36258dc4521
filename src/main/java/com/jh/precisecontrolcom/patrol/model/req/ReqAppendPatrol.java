/*
 * Carries the request values for appending a patrol sub-task: store, task, executor, a time
 * window, the chosen check-item ids, and a source code with its id. Callers fill it through the
 * setters, and the getters return each field unchanged. Nothing here validates or converts a
 * value.
 */
package com.jh.precisecontrolcom.patrol.model.req;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a patrol sub-task for a store (or publishes one with chosen check items) to an executor and a period.
 */
public class ReqAppendPatrol {
    private String StoreId;
    private String TaskId;
    private String ExecuterId;
    /**
     * StartTime and EndTime are kept as plain text. Nothing here parses them or checks that the
     * start comes before the end.
     */
    private String StartTime;
    private String EndTime;
    /**
     * getInspectOptionIds returns the stored list itself, not a copy, so changes a caller makes to
     * it show up in this request.
     */
    private ArrayList<String> InspectOptionIds;
    /**
     * Source reads 0 until setSource is called.
     */
    private int Source;
    private String SourceId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getExecuterId() {
        return ExecuterId;
    }

    public void setExecuterId(String executerId) {
        this.ExecuterId = executerId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }

    public ArrayList<String> getInspectOptionIds() {
        return InspectOptionIds;
    }

    public void setInspectOptionIds(ArrayList<String> inspectOptionIds) {
        this.InspectOptionIds = inspectOptionIds;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        this.Source = source;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        this.SourceId = sourceId;
    }
}
