/*
 * Holds the reply that returns the qualification step as saved so far. Its Data is typed as the
 * request class ReqSubmitQualificationsDto, so the saved values come back in the same shape the
 * step submits.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.req.ReqSubmitQualificationsDto;

/** The qualification step of a store as saved so far. */
public class ResQualificationsDto {
    private boolean IsSuccess;
    private String Message;
    private ReqSubmitQualificationsDto Data;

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

    /**
     * Null until setData runs; the held object itself is returned.
     */
    public ReqSubmitQualificationsDto getData() {
        return Data;
    }

    public void setData(ReqSubmitQualificationsDto data) {
        this.Data = data;
    }

}
