/*
 * Holds the reply with the chosen role's template and its sections, reusing
 * ResponseFormWork.DataBean for each entry so that both replies are read the same way.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * The template of the chosen role with its sections.
 */
public class ResponseFormWorkStyle {
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null until set, so readers check it before use.
     */
    private List<ResponseFormWork.DataBean> Data;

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

    public List<ResponseFormWork.DataBean> getData() {
        return Data;
    }

    public void setData(List<ResponseFormWork.DataBean> data) {
        this.Data = data;
    }
}
