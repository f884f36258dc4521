package com.jh.device.net.returndto;

import java.io.Serializable;

/**
 * Plain reply of the device service: whether it succeeded and its message.
 */
public class BaseReturnDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
