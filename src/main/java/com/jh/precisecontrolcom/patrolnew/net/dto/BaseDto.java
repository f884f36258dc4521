/*
 * Generic envelope for server responses: Data carries a payload of type T, and InvokeId,
 * IsCompleted and ExceptionMsg carry call metadata. GetDayFootPrintDto and the other Data-carrying
 * responses here declare these four fields themselves rather than extending it.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

/**
 * 接口返回类包装
 */
public class BaseDto<T> {

    private T Data;

    private String InvokeId;

    private boolean IsCompleted;

    private String ExceptionMsg;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        this.Data = data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String invokeId) {
        InvokeId = invokeId;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        ExceptionMsg = exceptionMsg;
    }
}
