package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResLiveStoreListDto implements Serializable {
    private List<?> storeList;
    private boolean isSuccess;
    private String message;

    public List<?> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<?> storeList) {
        this.storeList = storeList;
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
