/*
 * Holds the reply to saving a store step: the success flag, the message and the store's id.
 */
package com.jh.einfo.settledIn.net.resp;

/** Reply of saving a store step: the store's id. */
public class StoreExInfoRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until setStoreId runs.
     */
    private String StoreId;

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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
