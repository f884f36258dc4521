/*
 * Gathers everything needed to save an inspection form. It records who submits it (app,
 * organisation, user and executor name) and which form and business record it belongs to. It also
 * holds the related word, task and store ids, an insert flag, the form values and the ids of
 * uploaded files. It is a mutable bean filled through setters and read through getters, with no
 * validation.
 */
package com.jh.autoconfigcomponent.network.requestbody;

import java.util.List;

/**
 * Saves the values of an inspection form.
 */
public class RequestUpdateTable {
    private String AppId;
    private String OrgId;
    private String UserId;
    private String ExecutorName;
    private String FormId;
    private String BusinessId;
    private String WordId;
    private String TaskId;
    private String StoreId;
    /**
     * InsertFlag is a primitive boolean, so it reads false unless setInsertFlag(true) is called.
     */
    private boolean InsertFlag;
    /**
     * The elements are typed Object, so each entry is passed on as it is, whatever its shape.
     */
    private List<Object> FormData;
    /**
     * Both lists are stored by reference, so edits to the caller's list after the setter call
     * still appear here.
     */
    private List<String> UploadIds;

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

    public String getExecutorName() {
        return ExecutorName;
    }

    public void setExecutorName(String executorName) {
        this.ExecutorName = executorName;
    }

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        this.FormId = formId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        this.BusinessId = businessId;
    }

    public String getWordId() {
        return WordId;
    }

    public void setWordId(String wordId) {
        this.WordId = wordId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public boolean isInsertFlag() {
        return InsertFlag;
    }

    public void setInsertFlag(boolean insertFlag) {
        this.InsertFlag = insertFlag;
    }

    public List<Object> getFormData() {
        return FormData;
    }

    public void setFormData(List<Object> formData) {
        this.FormData = formData;
    }

    public List<String> getUploadIds() {
        return UploadIds;
    }

    public void setUploadIds(List<String> uploadIds) {
        this.UploadIds = uploadIds;
    }
}
