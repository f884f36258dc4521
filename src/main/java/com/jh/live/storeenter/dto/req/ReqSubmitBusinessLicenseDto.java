/*
 * Envelope for submitting a licence: app, user and store status sit at the top, while the licence
 * itself rides in Info.
 */
package com.jh.live.storeenter.dto.req;

/**
 * 提交门店食品经营许可证
 */
public class ReqSubmitBusinessLicenseDto {
    private String AppId;
    private String UserId;
    private int StoreStatus;
    /**
     * This envelope has no StoreId of its own. The store is named only through Info, so leaving
     * Info null leaves the store unnamed.
     */
    private ReqSubmitBusinessLicenseInfoDto Info;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

    public ReqSubmitBusinessLicenseInfoDto getInfo() {
        return Info;
    }

    public void setInfo(ReqSubmitBusinessLicenseInfoDto info) {
        this.Info = info;
    }
}
