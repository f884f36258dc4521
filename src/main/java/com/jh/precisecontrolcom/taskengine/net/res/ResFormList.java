/*
 * Holds one parsed page of forms. Content stays null unless it is filled, and each Form keeps a
 * Checked flag beside its text fields.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;

/**
 * Reply of one page of the task forms: {IsSuccess, Message, Content:[form]}.
 */
public class ResFormList {
    private boolean IsSuccess;
    private String Message;
    private List<Form> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Same field as isIsSuccess under a second name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored list itself, so a change made through it, such as flipping a Form's
     * Checked flag, shows through this reply.
     */
    public List<Form> getContent() {
        return Content;
    }

    public void setContent(List<Form> content) {
        Content = content;
    }

    /** One inspection form a task can carry. */
    public static class Form {
        /**
         * Id, FormName and ParentOrgId are plain text and null until set.
         */
        private String Id;
        private String FormName;
        private String ParentOrgId;
        /**
         * Starts false on each new Form, and only setChecked changes it.
         */
        private boolean Checked;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getFormName() {
            return FormName;
        }

        public void setFormName(String formName) {
            FormName = formName;
        }

        public String getParentOrgId() {
            return ParentOrgId;
        }

        public void setParentOrgId(String parentOrgId) {
            ParentOrgId = parentOrgId;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean checked) {
            Checked = checked;
        }
    }
}
