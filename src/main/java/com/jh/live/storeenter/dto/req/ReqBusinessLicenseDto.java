/*
 * Request to read the food business licence of one store, identified by app, user, store id, store
 * status and claim flag.
 */
package com.jh.live.storeenter.dto.req;

/**
 * 取门店食品经营许可证
 */
public class ReqBusinessLicenseDto {
    private String AppId;
    private String UserId;
    private String StoreId;
    /**
     * StoreStatus is an int that goes out as 0 when never set.
     */
    private int StoreStatus;
    /**
     * IsClaim is text, as it is in ReqSubmitBusinessLicenseInfoDto and ResBusinessLicenseInfoDto,
     * so a value read from a reply can be passed on unchanged.
     */
    private String IsClaim;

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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public int getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.StoreStatus = storeStatus;
    }

    public String getIsClaim() {
        return IsClaim;
    }

    public void setIsClaim(String isClaim) {
        this.IsClaim = isClaim;
    }
}
