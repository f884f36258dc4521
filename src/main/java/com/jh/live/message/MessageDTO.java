/*
 * Plain mutable holder for one message record: six String fields, each with a getter and setter
 * that store and return the value as given, with no checks, defaults or conversion, so any field
 * is null until set.
 */
package com.jh.live.message;

/**
 * A stored violation message of a store: its title and text, the message id and the time text.
 */
public class MessageDTO {
    private String storeId;
    private String appId;
    private String title;
    private String msgContent;
    private String msgId;
    /**
     * The time is kept as ready-made text; nothing here parses or formats it.
     */
    private String timeTxt;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public void setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
    }
}
