/*
 * Save request for a store's live-streaming options. It has identifiers for app, user, module,
 * layout, store, status and entity at the top, and one LiveAreaValueSubmitDto per option in Lives.
 */
package com.jh.live.storeenter.dto.req;

import com.jh.live.storeenter.dto.entity.LiveAreaValueSubmitDto;
import java.util.List;

/**
 * 保存门店的直播方式
 */
public class SubmitAddLiveListReq {
    private String AppId;
    private String UserId;
    private String ModuleCode;
    /**
     * Each LiveAreaValueSubmitDto also has a ModuleId, so the module is named at both levels.
     */
    private String ModuleId;
    private String CooperlayOutId;
    private String StoreId;
    /**
     * An unset StoreStatus is sent as the int default 0.
     */
    private int StoreStatus;
    private String EntityId;
    private String EntityTypeCode;
    private List<LiveAreaValueSubmitDto> Lives;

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

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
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

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        this.EntityId = entityId;
    }

    public String getEntityTypeCode() {
        return EntityTypeCode;
    }

    public void setEntityTypeCode(String entityTypeCode) {
        this.EntityTypeCode = entityTypeCode;
    }

    /**
     * Hands back the same list object, which is null until setLives runs.
     */
    public List<LiveAreaValueSubmitDto> getLives() {
        return Lives;
    }

    /**
     * Stores the caller's list itself, not a copy, so adding to that list afterwards also changes
     * what this request holds.
     */
    public void setLives(List<LiveAreaValueSubmitDto> lives) {
        this.Lives = lives;
    }
}
