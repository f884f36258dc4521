/*
 * Request for the live-streaming options of one store, naming the app, user, module, level, entity
 * and store it concerns.
 */
package com.jh.live.storeenter.dto.req;

/**
 * 门店直播方式列表请求
 */
public class GetLiveListReq {
    private String AppId;
    private String UserId;
    /**
     * SubmitAddLiveListReq carries a field of the same name and type, and
     * GetModuleInfoRes.InfoList has one too.
     */
    private String ModuleCode;
    /**
     * IsOneLevel is an int, not a boolean, and goes out as 0 if never set.
     */
    private int IsOneLevel;
    private String LevelId;
    private String EntityId;
    /**
     * StoreId is plain text, and nothing here checks that it is non-empty.
     */
    private String StoreId;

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

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.ModuleCode = moduleCode;
    }

    public int getIsOneLevel() {
        return IsOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.IsOneLevel = isOneLevel;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        this.LevelId = levelId;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        this.EntityId = entityId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }
}
