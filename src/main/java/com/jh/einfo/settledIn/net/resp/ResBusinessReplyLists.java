/*
 * Returns the user's applications as a success flag, a message and a list of ResBusinessReplyData,
 * kept under the name BusReplyListsRes rather than Data.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.ResBusinessReplyData;

import java.util.List;

/** The user's applications under a category. */
public class ResBusinessReplyLists {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so callers check it before looping; an empty list and a missing list are
     * different states here.
     */
    private List<ResBusinessReplyData> BusReplyListsRes;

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

    public List<ResBusinessReplyData> getBusReplyListsRes() {
        return BusReplyListsRes;
    }

    public void setBusReplyListsRes(List<ResBusinessReplyData> busReplyListsRes) {
        this.BusReplyListsRes = busReplyListsRes;
    }

}
