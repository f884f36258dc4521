/*
 * Holds the reply that lists the parts of an elevator's record, each with a code, a display name
 * and whether it is filled. The outer class carries the success flag, the message and the list,
 * and DataBean carries one part. Each accessor reads or writes one field. Data stays null until
 * setData runs, so a caller must check it before looping.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** Elevator registration statuses. */
public class ResGetElevatorStatusListBean {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Same field as isIsSuccess under a second name.
     */
    public boolean isSuccess() {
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

    /** One part of an elevator's record (elevator_basic, elevator_extend, elevator_factory) and whether it is filled. */
    public static class DataBean {
        private String ModuleCode;
        private String ModuleName;
        /**
         * A boolean field starts false, so a part whose flag is never set reads as not filled.
         */
        private boolean IsComplete;

        public String getModuleCode() {
            return ModuleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.ModuleCode = moduleCode;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String moduleName) {
            this.ModuleName = moduleName;
        }

        /**
         * Read through isIsComplete only; unlike IsSuccess, this flag has no shorter alias.
         */
        public boolean isIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.IsComplete = isComplete;
        }

    }

}
