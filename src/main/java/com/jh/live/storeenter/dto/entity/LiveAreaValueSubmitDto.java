/*
 * One live-streaming option as sent inside SubmitAddLiveListReq.Lives. It carries the same fields
 * as LiveAreaValueGetDto, except that Name is absent and IsFormal is added.
 */
package com.jh.live.storeenter.dto.entity;

/**
 * 提交的一种直播方式（IsEnable 为1的是选中的）
 */
public class LiveAreaValueSubmitDto {
    private String Id;
    private String CooperAreaId;
    private String CooperCode;
    private String ModuleId;
    private int Sort;
    /**
     * An unset IsEnable stays at the int default 0, so an option counts as selected only after
     * setIsEnable(1).
     */
    private int IsEnable;
    /**
     * IsFormal has no counterpart on the read-side DTO. When an option is rebuilt from a saved
     * one, this must be set by hand or it goes out as 0.
     */
    private int IsFormal;
    private String Img;
    private String Vendor;
    private String AppName;
    /**
     * IsApp, like the other int flags here, is sent as 0 when never set.
     */
    private int IsApp;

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

    public int getIsFormal() {
        return IsFormal;
    }

    public void setIsFormal(int isFormal) {
        this.IsFormal = isFormal;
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
}
