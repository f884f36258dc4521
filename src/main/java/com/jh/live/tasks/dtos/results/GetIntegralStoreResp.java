package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class GetIntegralStoreResp implements Serializable {
    private boolean isSuccess;
    private String datas;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
