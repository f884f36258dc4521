/*
 * Reply listing top-level comments as ResStoreCommentReplayListDto entries, with a total count, a
 * success flag and a message. Gson reads each field from a lowercase or a capitalized key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResStoreCommentReplayDto implements Serializable {
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName(value = "firstLevelComments", alternate = {"FirstLevelComments"})
    private List<ResStoreCommentReplayListDto> firstLevelComments;
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    /**
     * A separate number from the list's size: nothing here ties totalCounts to firstLevelComments,
     * so the two can differ. An absent key gives 0.
     */
    @SerializedName(value = "totalCounts", alternate = {"TotalCounts"})
    private int totalCounts;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public List<ResStoreCommentReplayListDto> getFirstLevelComments() {
        return firstLevelComments;
    }

    public void setFirstLevelComments(List<ResStoreCommentReplayListDto> firstLevelComments) {
        this.firstLevelComments = firstLevelComments;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
