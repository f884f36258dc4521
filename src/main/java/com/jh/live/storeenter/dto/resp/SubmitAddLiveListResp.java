/*
 * Reply to SubmitAddLiveListReq with a success flag, a message and the store id.
 */
package com.jh.live.storeenter.dto.resp;

/**
 * 保存直播方式的回复
 */
public class SubmitAddLiveListResp {
    /**
     * False until set, and read with isIsSuccess.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * A String, the same type that IAddLiveListCallback.submitDataSuccess takes.
     */
    private String StoreId;

    public boolean isIsSuccess() {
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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
