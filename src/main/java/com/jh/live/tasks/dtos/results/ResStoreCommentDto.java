package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResStoreCommentDto implements Serializable {
    private ResStoreCommentModelDto commentModel;
    private boolean isSuccess;
    private String message;

    public ResStoreCommentModelDto getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(ResStoreCommentModelDto commentModel) {
        this.commentModel = commentModel;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
