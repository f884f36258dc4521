/*
 * Request parameters for fetching the option list of an on-site self-check subtask. It adds
 * ClientType, SubTaskId and RecordId to the OrgId, AppId, StoreId and UserId fields it assigns
 * from PatrolCheckBaseParam. Both argument constructors take OrgId from ParamUtils.getOrgId()
 * rather than from a parameter.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * 现场自检页获取选项列表  RequestParamDto
 */

public class PatrolCheckGetOptionListParam extends PatrolCheckBaseParam {

    /**
     * ClientType : 1
     * SubTaskId : 63826037573961356
     */
    private String ClientType;
    private String SubTaskId;

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    private String RecordId;



    public PatrolCheckGetOptionListParam() {
    }

    /**
     * The TaskStoreId argument is stored in SubTaskId, not in a separate field.
     */
    public PatrolCheckGetOptionListParam(String ClientType, String appId, String storeId, String userId, String TaskStoreId,String RecordId) {
        this.ClientType = ClientType;
        this.OrgId = ParamUtils.getOrgId();
        this.AppId = appId;
        this.StoreId = storeId;
        this.UserId = userId;
        this.SubTaskId = TaskStoreId;
        this.RecordId=RecordId;
    }

    /**
     * Same as the constructor above, except that ClientType is never assigned here.
     */
    public PatrolCheckGetOptionListParam(String appId, String storeId, String userId, String TaskStoreId,String RecordId) {
        this.OrgId = ParamUtils.getOrgId();
        this.AppId = appId;
        this.StoreId = storeId;
        this.UserId = userId;
        this.SubTaskId = TaskStoreId;
        this.RecordId=RecordId;
    }
    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        SubTaskId = subTaskId;
    }

    /**
     * 巡店子任务ID
     */
    public String getTaskStoreId() {
        return SubTaskId;
    }

    /**
     * getTaskStoreId/setTaskStoreId and getSubTaskId/setSubTaskId read and write the same
     * SubTaskId field, so setting it under either name changes what both getters return.
     */
    public void setTaskStoreId(String taskStoreId) {
        SubTaskId = taskStoreId;
    }

}
