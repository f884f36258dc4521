/*
 * Serializable request for cloud storage, keyed by mac, no and storeId strings that stay null
 * until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetCloudStorageDto implements Serializable {
    private String mac;
    private String no;
    private String storeId;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
