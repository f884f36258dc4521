/*
 * Wraps a success flag and message around a list of per-comment entries, each a
 * ResCommentPraiseStatusSubDto; the list is null until set and nothing here checks it against the
 * comments asked about.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the user has praised each of the comments asked about.
 */
public class ResCommentPraiseStatusDto implements Serializable {
    private boolean IsSuccess;
    private String Message;
    /**
     * Unlike the entry class, no alternate keys are declared here, so only keys equal to the field
     * names fill these fields.
     */
    private List<ResCommentPraiseStatusSubDto> GreateComments;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ResCommentPraiseStatusSubDto> getGreateComments() {
        return GreateComments;
    }

    public void setGreateComments(List<ResCommentPraiseStatusSubDto> greateComments) {
        GreateComments = greateComments;
    }
}
