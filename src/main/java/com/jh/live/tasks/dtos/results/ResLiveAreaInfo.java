/*
 * Holds whether a store's area has enabled payment and signing, as string flags beside a success
 * flag and message.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 门店所在区域是否开通付费、签约（"1"为是）
 */
public class ResLiveAreaInfo {

    private boolean IsSuccess;
    private String Message;
    /**
     * These are strings, so test them as "1".equals(IsPay). That treats null and any other text as
     * no.
     */
    private String IsPay;
    private String IsSign;

    public boolean getIsSuccess() {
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

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String IsPay) {
        this.IsPay = IsPay;
    }

    public String getIsSign() {
        return IsSign;
    }

    public void setIsSign(String IsSign) {
        this.IsSign = IsSign;
    }
}
