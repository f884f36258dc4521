package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResCommentPraiseStatusSubDto implements Serializable {
    private String commentId;
    private String greateStatus;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getGreateStatus() {
        return greateStatus;
    }

    public void setGreateStatus(String greateStatus) {
        this.greateStatus = greateStatus;
    }
}
