/*
 * Names the form and the business record whose saved values are wanted; both ids are plain strings
 * that stay null until set.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks for the saved values of a form.
 */
public class RequestFormData {
    private String FormId;
    private String BusinessId;

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        this.FormId = formId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        this.BusinessId = businessId;
    }
}
