/*
 * Holds the reply listing which comments the user has praised: a success flag, a message, and a
 * list of strings returned by the same reference that was set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import java.util.List;

/** Which comments the user has praised. */
public class ResCommentPraiseStatusDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * GreateComments stays null until it is set. Callers that search it for a comment must check
     * for null first.
     */
    private List<String> GreateComments;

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

    public List<String> getGreateComments() {
        return GreateComments;
    }

    public void setGreateComments(List<String> greateComments) {
        this.GreateComments = greateComments;
    }

}
