package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResComplaintRecordListDto implements Serializable {
    private int isMainComment;
    private ResComplaintRecordCommentDto mainComment;
    private ResComplaintRecordReplayDto firstLevelComments;
    private String submitDate;
    private String reason;
    private int dealState;

    public int getIsMainComment() {
        return isMainComment;
    }

    public void setIsMainComment(int isMainComment) {
        this.isMainComment = isMainComment;
    }

    public ResComplaintRecordCommentDto getMainComment() {
        return mainComment;
    }

    public void setMainComment(ResComplaintRecordCommentDto mainComment) {
        this.mainComment = mainComment;
    }

    public ResComplaintRecordReplayDto getFirstLevelComments() {
        return firstLevelComments;
    }

    public void setFirstLevelComments(ResComplaintRecordReplayDto firstLevelComments) {
        this.firstLevelComments = firstLevelComments;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getDealState() {
        return dealState;
    }

    public void setDealState(int dealState) {
        this.dealState = dealState;
    }
}
