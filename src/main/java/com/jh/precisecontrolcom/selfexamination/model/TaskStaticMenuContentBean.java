package com.jh.precisecontrolcom.selfexamination.model;

/**
 * One self-inspection task type of the task query: its code (Type), title and sub-title.
 */
public class TaskStaticMenuContentBean {
    private String Type;
    private String Title;
    private String SubTitle;

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }
}
