/*
 * Read-side record of one live-streaming option already saved for a store. Lists of it come from
 * AddLiveListRes and match the list type that IAddLiveListCallback.setData takes.
 */
package com.jh.live.storeenter.dto.entity;

/**
 * 门店已保存的一种直播方式
 */
public class LiveAreaValueGetDto {
    private String Id;
    private String CooperAreaId;
    private String CooperCode;
    private String ModuleId;
    /**
     * Sort is an int and stays 0 when never set.
     */
    private int Sort;
    /**
     * IsEnable is an int flag, not a boolean. LiveAreaValueSubmitDto uses the same int type, so a
     * value read here can be sent back unchanged.
     */
    private int IsEnable;
    private String Img;
    private String Vendor;
    private String AppName;
    /**
     * IsApp is likewise an int flag that stays 0 when never set.
     */
    private int IsApp;
    /**
     * Name exists only on this read side. LiveAreaValueSubmitDto has no Name field but has
     * IsFormal, which this class lacks, so copying an option across drops Name and needs IsFormal
     * set separately.
     */
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCooperAreaId() {
        return CooperAreaId;
    }

    public void setCooperAreaId(String cooperAreaId) {
        this.CooperAreaId = cooperAreaId;
    }

    public String getCooperCode() {
        return CooperCode;
    }

    public void setCooperCode(String cooperCode) {
        this.CooperCode = cooperCode;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int isEnable) {
        this.IsEnable = isEnable;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String vendor) {
        this.Vendor = vendor;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public int getIsApp() {
        return IsApp;
    }

    public void setIsApp(int isApp) {
        this.IsApp = isApp;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
