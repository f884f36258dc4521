/*
 * Holds the reply with the sections of the visitor template: a success flag, a message and the
 * list of sections. Each value is read and written through a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * The sections of the visitor template.
 */
public class ResponseVisitor {
    private boolean IsSuccess;
    private String Message;
    /**
     * Each section reuses the section bean type of ResponseSectionGet, so visitor sections are
     * read like any other template section.
     */
    private List<ResponseSectionGet.DataBean> Data;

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

    public List<ResponseSectionGet.DataBean> getData() {
        return Data;
    }

    public void setData(List<ResponseSectionGet.DataBean> data) {
        this.Data = data;
    }
}
