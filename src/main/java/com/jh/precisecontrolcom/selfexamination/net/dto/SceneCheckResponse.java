/*
 * Wraps a single SceneCheckContent object with a success flag and a message; unlike the list
 * replies in this package, Content here is one object.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

/**
 * The on-site verification sheet of a patrol (or the result of saving a re-check).
 */
public class SceneCheckResponse {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so getContent can return null.
     */
    private SceneCheckContent Content;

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

    public SceneCheckContent getContent() {
        return Content;
    }

    public void setContent(SceneCheckContent content) {
        this.Content = content;
    }
    /**
     * Returns the same field as isIsSuccess under the shorter getter name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
