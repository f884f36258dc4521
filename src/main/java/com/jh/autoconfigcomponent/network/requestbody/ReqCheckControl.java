/*
 * Builds the request for earlier inspection results from two nested beans of the same shape, one
 * for the check side and one for the rectification side. Each bean names a business id, a form id
 * and the field names wanted. The caller fills both through the setters before the request is
 * sent; nothing here validates or copies the values.
 */
package com.jh.autoconfigcomponent.network.requestbody;

import java.util.List;

/**
 * Asks for the earlier inspection results that the rectification sub-items show.
 */
public class ReqCheckControl {
    private CheckBean check;
    private RectificationBean rectification;

    public static class CheckBean {
        private String businessId;
        private String formId;
        /**
         * The setter stores the caller's list reference as given, so changes to that list after
         * setFields also show up in this request.
         */
        private List<String> fields;

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessIdValue) {
            this.businessId = businessIdValue;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formIdValue) {
            this.formId = formIdValue;
        }

        public List<String> getFields() {
            return fields;
        }

        public void setFields(List<String> fieldsValue) {
            this.fields = fieldsValue;
        }
    }

    /**
     * Has the same three members as CheckBean but is a separate type, so each side can be set on
     * its own.
     */
    public static class RectificationBean {
        private String businessId;
        private String formId;
        private List<String> fields;

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessIdValue) {
            this.businessId = businessIdValue;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formIdValue) {
            this.formId = formIdValue;
        }

        public List<String> getFields() {
            return fields;
        }

        public void setFields(List<String> fieldsValue) {
            this.fields = fieldsValue;
        }
    }

    public CheckBean getCheck() {
        return check;
    }

    public void setCheck(CheckBean checkValue) {
        this.check = checkValue;
    }

    public RectificationBean getRectification() {
        return rectification;
    }

    public void setRectification(RectificationBean rectificationValue) {
        this.rectification = rectificationValue;
    }
}
