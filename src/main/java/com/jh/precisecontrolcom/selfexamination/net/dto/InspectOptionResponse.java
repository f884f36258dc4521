/*
 * Reply bean for an enforcement re-check's check items: an outcome flag, a message and a list of
 * SceneCheckBean items.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * The check items of a store's enforcement re-check.
 */
public class InspectOptionResponse {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so check it before iterating.
     */
    private List<SceneCheckBean> Content;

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

    public List<SceneCheckBean> getContent() {
        return Content;
    }

    public void setContent(List<SceneCheckBean> content) {
        this.Content = content;
    }
    /**
     * Reads the same field as isIsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
