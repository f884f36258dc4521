package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResComplaintRecordDto implements Serializable {
    private boolean isSuccess;
    private List<?> complaintList;
    private String totalCounts;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<?> getComplaintList() {
        return complaintList;
    }

    public void setComplaintList(List<?> complaintList) {
        this.complaintList = complaintList;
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
