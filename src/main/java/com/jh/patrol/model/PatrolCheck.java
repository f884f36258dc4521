/*
 * Holds one check item of a patrol as plain getters and setters, with every value, the status and
 * the required flag included, kept as a string.
 */
package com.jh.patrol.model;

/**
 * A check item of a patrol as listed for review: its text, status ("1" passed), pictures and whether it must be checked.
 */
public class PatrolCheck {
    private String InspectOptionId;
    private String InspectOptionText;
    /**
     * Stays null until set, and callers compare its text rather than a boolean.
     */
    private String Status;
    private String Picture;
    /**
     * Also a string flag, not a boolean; nothing here checks its value.
     */
    private String IsRequired;

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        this.InspectOptionId = inspectOptionId;
    }

    public String getInspectOptionText() {
        return InspectOptionText;
    }

    public void setInspectOptionText(String inspectOptionText) {
        this.InspectOptionText = inspectOptionText;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        this.Picture = picture;
    }

    public String getIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(String isRequired) {
        this.IsRequired = isRequired;
    }
}
