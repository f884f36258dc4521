/* Stand-in for another component's DTO (store sign-in): the sign-in answer */
package com.jh.signininterface.callback;

public class ToStoreSignRes {
    private boolean IsSuccess;
    private String Message;
    private String Code;
    private String IsPay;
    private String IsSign;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean getIsSuccess() {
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String isPay) {
        IsPay = isPay;
    }

    public String getIsSign() {
        return IsSign;
    }

    public void setIsSign(String isSign) {
        IsSign = isSign;
    }
}
