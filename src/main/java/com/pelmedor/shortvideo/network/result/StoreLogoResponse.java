/*
 * Carries the outcome of a logo lookup: a success flag, a message and two strings, Data and
 * Content, each stored and returned exactly as set.
 */
package com.pelmedor.shortvideo.network.result;

/** One store's logo: Data is its address; Content holds it when Data is empty. */
public class StoreLogoResponse {

    private boolean IsSuccess;
    private String Message;
    /**
     * Both strings stay null until set; the class never chooses between them, so whoever reads it
     * decides which one to use.
     */
    private String Data;
    private String Content;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
