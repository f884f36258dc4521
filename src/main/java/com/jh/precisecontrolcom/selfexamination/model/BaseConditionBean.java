package com.jh.precisecontrolcom.selfexamination.model;

/**
 * One option of a filter list (state, source, examine, task type): its id, title, kind (Type), note, right-hand
 * count text and whether it is the chosen one.
 */
public class BaseConditionBean {
    private String Id;
    private String Title;
    private String Type;
    private String DescContent;
    private String RightDesc;
    private boolean Selecte;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getDescContent() {
        return DescContent;
    }

    public void setDescContent(String DescContent) {
        this.DescContent = DescContent;
    }

    public String getRightDesc() {
        return RightDesc;
    }

    public void setRightDesc(String RightDesc) {
        this.RightDesc = RightDesc;
    }

    public boolean isSelecte() {
        return Selecte;
    }

    public void setSelecte(boolean Selecte) {
        this.Selecte = Selecte;
    }
}
