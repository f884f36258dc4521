/*
 * Maps one page of complaint records: a success flag, a message, a list of
 * ResComplaintRecordListDto items and totalCounts, an int kept apart from the list. Every field
 * accepts a lower or upper camel case key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResComplaintRecordDto implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "complaintList", alternate = {"ComplaintList"})
    private List<ResComplaintRecordListDto> complaintList;
    /**
     * A missing key leaves this 0, and nothing here keeps it equal to the list size.
     */
    @SerializedName(value = "totalCounts", alternate = {"TotalCounts"})
    private int totalCounts;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<ResComplaintRecordListDto> getComplaintList() {
        return complaintList;
    }

    public void setComplaintList(List<ResComplaintRecordListDto> complaintList) {
        this.complaintList = complaintList;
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
