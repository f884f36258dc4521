/*
 * Holds a success flag, a message and the scope as a single Data string, set and read as is with
 * no parsing or splitting.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 主体的经营范围
 */
public class EntityBusinessScopeDto {

    private boolean IsSuccess;
    private String Message;
    private String Data;

    public boolean isIsSuccess() {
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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
