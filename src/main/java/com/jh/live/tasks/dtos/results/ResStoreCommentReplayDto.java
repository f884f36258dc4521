package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResStoreCommentReplayDto implements Serializable {
    private String firstLevelComments;
    private boolean isSuccess;
    private String totalCounts;
    private String message;

    public String getFirstLevelComments() {
        return firstLevelComments;
    }

    public void setFirstLevelComments(String firstLevelComments) {
        this.firstLevelComments = firstLevelComments;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(String totalCounts) {
        this.totalCounts = totalCounts;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
