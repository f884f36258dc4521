package com.jh.einfo.settledIn.entity;

/** A store's base information. */
public class ResBusniessBaseInfo {
    private boolean IsSuccess;
    private String Message;
    private StoreBaseInfoRes BaseInfo;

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

    public StoreBaseInfoRes getBaseInfo() {
        return BaseInfo;
    }

    public void setBaseInfo(StoreBaseInfoRes baseInfo) {
        this.BaseInfo = baseInfo;
    }

}
