/*
 * Carries a remind request: app, store, task and class ids, the sending user, and three int codes
 * for inspection type, notice event and whether the target is a sub-task. Each field is stored and
 * returned unchanged.
 */
package com.jh.precisecontrolcom.patrol.model.req;

/**
 * Reminds a store to do the checks of a class (NoticeEventEnum 31).
 */
public class ReqInspectNotice {
    private String AppId;
    private String StoreId;
    private String TaskId;
    /**
     * The accessors are named getClassficationId and setClassficationId, which differ from
     * getClassificationId in ReqInspectDetail. Code that copies between the two classes has to use
     * these exact names.
     */
    private String ClassficationId;
    private String FromUserId;
    private int InspectionType;
    /**
     * NoticeEventEnum starts at 0, not 31; only setNoticeEventEnum changes it.
     */
    private int NoticeEventEnum;
    /**
     * IsSubTask is an int rather than a boolean, and like InspectionType it starts at 0.
     */
    private int IsSubTask;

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

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getClassficationId() {
        return ClassficationId;
    }

    public void setClassficationId(String classficationId) {
        this.ClassficationId = classficationId;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.FromUserId = fromUserId;
    }

    public int getInspectionType() {
        return InspectionType;
    }

    public void setInspectionType(int inspectionType) {
        this.InspectionType = inspectionType;
    }

    public int getNoticeEventEnum() {
        return NoticeEventEnum;
    }

    public void setNoticeEventEnum(int noticeEventEnum) {
        this.NoticeEventEnum = noticeEventEnum;
    }

    public int getIsSubTask() {
        return IsSubTask;
    }

    public void setIsSubTask(int isSubTask) {
        this.IsSubTask = isSubTask;
    }
}
