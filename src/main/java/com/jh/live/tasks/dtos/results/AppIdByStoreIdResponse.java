/*
 * Receives the reply to an app id lookup: a success flag, a message and two string payloads,
 * Content and Data, each copied in by its setter unchanged.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 按门店id取应用id的结果：Content为门店的应用id
 */
public class AppIdByStoreIdResponse {

    private boolean IsSuccess;
    private String Message;
    private String Content;
    private String Data;

    /**
     * A boolean getter named isSuccess, so accessor-based bean tools see a property called success
     * rather than IsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
