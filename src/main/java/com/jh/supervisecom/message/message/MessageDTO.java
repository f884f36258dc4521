package com.jh.supervisecom.message.message;

/**
 * A supervise push as stored: its title and text, the complaint (ExId), where it came from ("0" to a store, "1" to the user) and when.
 */
public class MessageDTO {
    private String Title;
    private String Content;
    private String ExId;
    private String FromWhere;
    private String SubDate;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getExId() {
        return ExId;
    }

    public void setExId(String exId) {
        this.ExId = exId;
    }

    public String getFromWhere() {
        return FromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.FromWhere = fromWhere;
    }

    public String getSubDate() {
        return SubDate;
    }

    public void setSubDate(String subDate) {
        this.SubDate = subDate;
    }
}
