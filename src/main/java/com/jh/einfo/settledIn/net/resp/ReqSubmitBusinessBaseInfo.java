/*
 * Carries a store's basic business submission on top of BaseDto. It holds the app, user, module,
 * cooperlayOutId and store ids, an integer store status, and an AreaSelectDto as the base info.
 * Values pass through plain accessors with no checks, and each reference field stays null until
 * set.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.BaseDto;
import com.jh.liveinterface.dto.AreaSelectDto;

public class ReqSubmitBusinessBaseInfo extends BaseDto {
    private String appId;
    private String userId;
    /**
     * Primitive int, so an unset status reads 0, the same as a status explicitly set to 0.
     */
    private int storeStatus;
    private String moduleId;
    private String cooperlayOutId;
    /**
     * Base info reuses the AreaSelectDto type from the liveinterface package and stays null until
     * setBaseInfo runs.
     */
    private AreaSelectDto baseInfo;
    private String storeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public AreaSelectDto getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(AreaSelectDto baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getCooperlayOutId() {
        return cooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.cooperlayOutId = cooperlayOutId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
