/*
 * Same shape as ReqLiveDetailByStoreIdSubDto except that a liveId replaces the storeId, so the
 * detail is asked for by live id. All five fields are strings.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveDetailSubDto implements Serializable {
    private String ordinateH;
    private String ordinateV;
    private String appId;
    /**
     * liveId is the only field that differs from the by-store request; the other four keep the
     * same names and accessors.
     */
    private String liveId;
    private String sCategoryId;

    public String getOrdinateH() {
        return ordinateH;
    }

    public void setOrdinateH(String ordinateH) {
        this.ordinateH = ordinateH;
    }

    public String getOrdinateV() {
        return ordinateV;
    }

    public void setOrdinateV(String ordinateV) {
        this.ordinateV = ordinateV;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getsCategoryId() {
        return sCategoryId;
    }

    public void setsCategoryId(String sCategoryId) {
        this.sCategoryId = sCategoryId;
    }
}
