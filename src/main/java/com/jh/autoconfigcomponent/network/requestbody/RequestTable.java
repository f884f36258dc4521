package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks for the fields of a form.
 */
public class RequestTable {
    private String FormId;

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        this.FormId = formId;
    }
}
