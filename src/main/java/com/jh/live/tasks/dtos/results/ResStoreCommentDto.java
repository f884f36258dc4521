/*
 * Reply for the comment form: wraps one ResStoreCommentModelDto with a success flag and a message,
 * each read by Gson from a lowercase or a capitalized key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResStoreCommentDto implements Serializable {
    /**
     * Null when the reply has neither commentModel nor CommentModel, so callers must check it
     * before reading its stars or placeholder.
     */
    @SerializedName(value = "commentModel", alternate = {"CommentModel"})
    private ResStoreCommentModelDto commentModel;
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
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
