package com.jh.live.ad.network.results;

import java.io.Serializable;

public class MapSceenResult implements Serializable {
    private boolean isSuccess;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
