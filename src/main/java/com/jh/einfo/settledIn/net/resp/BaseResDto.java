/*
 * Holds a reply's outcome flag, message and code as plain fields.
 */
package com.jh.einfo.settledIn.net.resp;

/** The plain reply of the entity service: success flag, message and code. */
public class BaseResDto {
    private boolean IsSuccess;
    private String Message;
    private String Code;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Reads the same field as isIsSuccess, so both names always agree; both return false until
     * setIsSuccess(true) is called.
     */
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
