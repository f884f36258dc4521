/*
 * Reply holding a success flag, a message and the store id. ResApplyCommentDto,
 * ResBusinessLicenseDto and SubmitAddLiveListResp have the same three fields.
 */
package com.jh.live.storeenter.dto.entity;

/**
 * 提交后的门店id
 */
public class ResStoreIdDto {

    private boolean IsSuccess;
    private String Message;
    private String StoreId;

    /**
     * The boolean getter is named isIsSuccess, and IsSuccess stays false until set.
     */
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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }
}
