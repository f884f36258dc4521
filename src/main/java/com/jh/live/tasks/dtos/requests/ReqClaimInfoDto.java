/*
 * Serializable request pairing a store with an app, a user and an equipmentStatus code.
 * equipmentStatus is an int that defaults to 0 when not set, so an unset status can't be told
 * apart from 0.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqClaimInfoDto implements Serializable {
    private String appId;
    private String storeId;
    private int equipmentStatus;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getEquipmentStatus() {
        return equipmentStatus;
    }

    public void setEquipmentStatus(int equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
