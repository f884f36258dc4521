/*
 * Wraps a success flag, a message and a permissions payload for a store's comments. The payload
 * object is kept by reference and returned exactly as it was set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** What the user may do with a store's comments. */
public class GetCommentPermissionsRes {
    private boolean IsSuccess;
    private String Message;
    private GetCommentPermissionsData Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * isSuccess and isIsSuccess both read the same IsSuccess field, so either accessor name gives
     * one flag. The flag reads false until it is set.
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

    public GetCommentPermissionsData getData() {
        return Data;
    }

    public void setData(GetCommentPermissionsData data) {
        this.Data = data;
    }

}
