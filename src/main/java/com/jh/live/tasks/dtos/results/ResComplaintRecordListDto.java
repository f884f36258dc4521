/*
 * Maps one complaint record that links a main comment and a reply object to a submit date, a
 * reason text and two int state fields. Gson fills each field from its lower or upper camel case
 * key, and reason also from content.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResComplaintRecordListDto implements Serializable {
    /**
     * An int flag; an absent key leaves it 0, the same as a 0 sent by the server.
     */
    @SerializedName(value = "isMainComment", alternate = {"IsMainComment"})
    private int isMainComment;
    @SerializedName(value = "mainComment", alternate = {"MainComment"})
    private ResComplaintRecordCommentDto mainComment;
    /**
     * A single ResComplaintRecordReplayDto object, not a list, so the JSON value must be an
     * object.
     */
    @SerializedName(value = "firstLevelComments", alternate = {"FirstLevelComments"})
    private ResComplaintRecordReplayDto firstLevelComments;
    @SerializedName(value = "submitDate", alternate = {"SubmitDate"})
    private String submitDate;
    /**
     * If more than one of reason, Reason and content appears, the value read last is kept.
     */
    @SerializedName(value = "reason", alternate = {"Reason", "content"})
    private String reason;
    /**
     * An int state with no mapping in this class; turning it into a label is left to callers.
     */
    @SerializedName(value = "dealState", alternate = {"DealState"})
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
