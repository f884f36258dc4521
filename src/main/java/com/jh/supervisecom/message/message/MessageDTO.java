package com.jh.supervisecom.message.message;

/**
 * A supervise push as stored: its title and text, the complaint (ExId), where it came from ("0" to a store, "1" to the user) and when.
 */
public class MessageDTO {
    private String title;
    private String content;
    private String exId;
    private String fromWhere;
    private String subDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExId() {
        return exId;
    }

    public void setExId(String exId) {
        this.exId = exId;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }
}
