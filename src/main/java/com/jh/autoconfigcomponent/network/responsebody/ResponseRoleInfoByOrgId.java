/*
 * Holds the reply with the user's roles in one organisation: a success flag, a message and a list
 * of RoleBean entries.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * The user's roles in an organisation (store).
 */
public class ResponseRoleInfoByOrgId {
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null until set, so readers check it before iterating.
     */
    private List<RoleBean> Data;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<RoleBean> getData() {
        return Data;
    }

    public void setData(List<RoleBean> data) {
        this.Data = data;
    }
}
