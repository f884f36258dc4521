/*
 * Holds the reply that lists templates. Each DataBean carries an id, a name, a code, an integer
 * open flag and its sections as ResponseSectionGet.DataBean entries, so a template arrives
 * together with its sections. ResponseFormWorkStyle reuses this DataBean for a role's template.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * The templates (form works) configured for a role.
 */
public class ResponseFormWork {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

    public static class DataBean {
        private String FWID;
        private String Name;
        private String Code;
        /**
         * IsOpen is an int, not a boolean, and reads 0 unless set.
         */
        private int IsOpen;
        /**
         * The sections use the same item type as ResponseSectionGet, so one list type serves both
         * replies.
         */
        private List<ResponseSectionGet.DataBean> FormWorkSectionList;

        public String getFWID() {
            return FWID;
        }

        public void setFWID(String fWID) {
            this.FWID = fWID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            this.Code = code;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int isOpen) {
            this.IsOpen = isOpen;
        }

        public List<ResponseSectionGet.DataBean> getFormWorkSectionList() {
            return FormWorkSectionList;
        }

        public void setFormWorkSectionList(List<ResponseSectionGet.DataBean> formWorkSectionList) {
            this.FormWorkSectionList = formWorkSectionList;
        }
    }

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
}
