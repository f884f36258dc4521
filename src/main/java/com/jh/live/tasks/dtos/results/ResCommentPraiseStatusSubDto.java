/*
 * Maps one comment id and its status string, each accepted from several possible JSON keys.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The praise state of one comment for the user: GreateStatus "1" when praised.
 */
public class ResCommentPraiseStatusSubDto implements Serializable {
    @SerializedName(value = "CommentId", alternate = {"commentId"})
    private String CommentId;
    /**
     * Filled from GreateStatus, greateStatus or OperateType; if the JSON holds more than one of
     * them, the value read last is kept.
     */
    @SerializedName(value = "GreateStatus", alternate = {"greateStatus", "OperateType"})
    private String GreateStatus;

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        CommentId = commentId;
    }

    public String getGreateStatus() {
        return GreateStatus;
    }

    public void setGreateStatus(String greateStatus) {
        GreateStatus = greateStatus;
    }
}
