package com.jh.einfo.message.modle;

/** One pushed notice of an entity (elevator, pharmacy). */
public class MessageDTO {
    private String Code;
    private String Title;
    private String Content;
    private String SubType;
    private String TaskId;
    private String SubDate;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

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

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        this.SubType = subType;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getSubDate() {
        return SubDate;
    }

    public void setSubDate(String subDate) {
        this.SubDate = subDate;
    }

}
