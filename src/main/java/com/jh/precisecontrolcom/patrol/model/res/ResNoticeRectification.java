/*
 * Carries a reply listing rectification forms as id and name pairs, together with the usual
 * success flag and message. Data holds a plain list of DataBean entries and stays null until
 * setData runs, so readers should check it before looping over it.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

/**
 * The rectification forms a patrol outcome can open.
 */
public class ResNoticeRectification {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * One form: Id identifies it and Name is its label, and both stay null until set.
     */
    public static class DataBean {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }
    }
}
