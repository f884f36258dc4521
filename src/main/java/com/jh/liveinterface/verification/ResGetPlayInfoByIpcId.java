package com.jh.liveinterface.verification;

import java.io.Serializable;

public class ResGetPlayInfoByIpcId implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
