/*
 * Reply to a save request: success flag, server message and the id of the created or updated
 * store.
 */
package com.jh.einfo.bases;

/** Reply of a save that creates or updates a store: its id. */
public class ResApplyCommentDto {
    private boolean IsSuccess;
    private String Message;
    private String StoreId;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Returns the same field as isIsSuccess, under the conventional getter name.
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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
