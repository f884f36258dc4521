/*
 * Plain data holder for one pushed message. With no annotations, Gson fills each field from the
 * JSON key of the same name, and the database classes copy fields into columns and back. Every
 * field is a string, including times, ids and the sub type, so callers parse them themselves, as
 * the patrol list does with subType.
 */
package com.jh.precisecontrolcom.message.message;

/**
 * A pushed self-inspection, patrol, abnormal, intelligent-device or online-push message as the push JSON carries it
 * and as the message tables store it (msgTime, userId and productSecondType are set locally).
 */
public class MessageDTO {
    /**
     * The login user id the row was stored under; it is filled only when the message is read from
     * a table.
     */
    private String userId;
    private String title;
    /**
     * Receive time as text, taken from the localTime argument of the insert methods.
     */
    private String msgTime;
    private String businessTime;
    /**
     * Written and read only by the online-push table.
     */
    private String productSecondType;
    private String content;
    private String nickName;
    /**
     * Numeric text; NotityPatrolContentActivity parses it and acts only on values above zero.
     */
    private String subType;
    private String userImg;
    private String storeId;
    private String companyName;
    private String taskId;
    private String isSubTask;
    private String subDate;
    private String messageId;
    /**
     * Set only when the message is read from precisePatrolMsg, where it names the kind (self,
     * patrol or abnormal); insert ignores any flag in the JSON.
     */
    private String flag;
    /**
     * Opened in a web view when an online-push row is tapped; only the online-push table stores
     * it, so rows read from precisePatrolMsg have it null.
     */
    private String url;
    /**
     * Neither message table writes or reads this field, so it is null on stored rows unless it is
     * set afterwards.
     */
    private String tip;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getProductSecondType() {
        return productSecondType;
    }

    public void setProductSecondType(String productSecondType) {
        this.productSecondType = productSecondType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIsSubTask() {
        return isSubTask;
    }

    public void setIsSubTask(String isSubTask) {
        this.isSubTask = isSubTask;
    }

    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
