package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResElevatorStopReasonDto implements Serializable {
    private boolean isSuccess;
    private List<?> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

    }
}
