/*
 * Carries one reminder to a store: the app, the target store, the sending user, and three string
 * values for the check type, whether it is a sub-task and the notice event.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Reminds a store to do its checks.
 */
public class TMSendRemindParam {
    private String AppId;
    private String StoreId;
    /**
     * FromUserId is the sender; the store receiving the reminder is named only by StoreId.
     */
    private String FromUserId;
    private String InspectionType;
    /**
     * IsSubTask is text, not a boolean, and its value is passed on exactly as given.
     */
    private String IsSubTask;
    /**
     * NoticeEventEnum is stored as a plain string, so no enum type constrains its value here.
     */
    private String NoticeEventEnum;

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

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.FromUserId = fromUserId;
    }

    public String getInspectionType() {
        return InspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.InspectionType = inspectionType;
    }

    public String getIsSubTask() {
        return IsSubTask;
    }

    public void setIsSubTask(String isSubTask) {
        this.IsSubTask = isSubTask;
    }

    public String getNoticeEventEnum() {
        return NoticeEventEnum;
    }

    public void setNoticeEventEnum(String noticeEventEnum) {
        this.NoticeEventEnum = noticeEventEnum;
    }
}
