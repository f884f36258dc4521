/*
 * Holds the plain reply of the store settle-in services: the success flag, a message and a code.
 * It implements Serializable, so the whole object can be written to a serialized stream and read
 * back.
 */
package com.jh.einfo.settledIn.net.resp;

import java.io.Serializable;

/** The plain reply of the store settle-in services. */
public class StoreEnterBaseResp implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private String Code;

    /**
     * Fixed at 1 so the serialized form keeps the same version id across builds; an incompatible
     * change to the fields needs a new value.
     */
    private static final long serialVersionUID = 1L;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

}
