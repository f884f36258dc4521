/*
 * Holds one pushed entity notice as six strings: code, title, content, subtype, task id and date.
 * Each setter overwrites its field and each getter returns it unchanged.
 */
package com.jh.einfo.message.modle;

/** One pushed notice of an entity (elevator, pharmacy), with the push's own names. */
public class MessageDTO {
    private String code;
    private String title;
    private String content;
    private String subType;
    private String taskId;
    /**
     * subDate is kept as text. Any sorting or date display must parse it outside this class.
     */
    private String subDate;

    public String getCode() {
        return code;
    }

    public void setCode(String codeValue) {
        this.code = codeValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String titleValue) {
        this.title = titleValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String contentValue) {
        this.content = contentValue;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subTypeValue) {
        this.subType = subTypeValue;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskIdValue) {
        this.taskId = taskIdValue;
    }

    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDateValue) {
        this.subDate = subDateValue;
    }

}
