/*
 * Result of creating a store: a success flag, a message and the new store's id, each stored as
 * given; storeId stays null and IsSuccess false until set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/**
 * 新建店铺，回执实体
 * @Title: ResNewStoreInfoDto
 * @Package com.jh.einfo.displayInfo.tasks.dtos.results
 */
public class ResNewStoreInfoDto {

    private String Message;
    private boolean IsSuccess;
    private String storeId;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
