/*
 * Gathers one save of a store's licence step: identifying values, the chosen operate type and
 * entity type code, a module list, and four licence parts, each its own object from the entity
 * package. Every part is held by reference and starts null, so any part whose setter is not called
 * stays null. Nothing here checks which parts are filled or whether they suit EntityTypeCode.
 */
package com.jh.einfo.settledIn.net.req;

import com.jh.einfo.settledIn.entity.BusinessLicenceDto;
import com.jh.einfo.settledIn.entity.DeviceBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.FoodBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.LicenceBaseInfoDto;

import java.util.List;

/** Saves the licence step of a store. */
public class SubmitStoreEnterLicenceReq {
    private String AppId;
    private String UserId;
    /**
     * Id is kept apart from StoreId; they are separate fields with separate setters, so setting
     * one never changes the other.
     */
    private String Id;
    private String StoreId;
    /**
     * StoreStatus and IsClaim are primitive ints, so an object that never sets them reports 0 for
     * each, and a reader cannot tell that apart from a 0 set on purpose.
     */
    private int StoreStatus;
    private int IsClaim;
    private String CooperlayOutId;
    private String ModuleId;
    private String OperateTypeId;
    private String EntityTypeCode;
    /**
     * The caller's list is stored as it is, not copied.
     */
    private List<String> ModuleList;
    private LicenceBaseInfoDto LicenceBinfo;
    private BusinessLicenceDto LicenceBlicence;
    private FoodBusinessLicenceDto LicenceFblicence;
    /**
     * The only part typed as DeviceBusinessLicenceDto; its getter and setter names end in
     * BMaintenance, following the field name rather than the type name.
     */
    private DeviceBusinessLicenceDto LicenceBMaintenance;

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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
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

    public int getIsClaim() {
        return IsClaim;
    }

    public void setIsClaim(int isClaim) {
        this.IsClaim = isClaim;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getOperateTypeId() {
        return OperateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        this.OperateTypeId = operateTypeId;
    }

    public String getEntityTypeCode() {
        return EntityTypeCode;
    }

    public void setEntityTypeCode(String entityTypeCode) {
        this.EntityTypeCode = entityTypeCode;
    }

    public List<String> getModuleList() {
        return ModuleList;
    }

    public void setModuleList(List<String> moduleList) {
        this.ModuleList = moduleList;
    }

    public LicenceBaseInfoDto getLicenceBinfo() {
        return LicenceBinfo;
    }

    /**
     * Accepts null, which clears the base-info part.
     */
    public void setLicenceBinfo(LicenceBaseInfoDto licenceBinfo) {
        this.LicenceBinfo = licenceBinfo;
    }

    public BusinessLicenceDto getLicenceBlicence() {
        return LicenceBlicence;
    }

    public void setLicenceBlicence(BusinessLicenceDto licenceBlicence) {
        this.LicenceBlicence = licenceBlicence;
    }

    public FoodBusinessLicenceDto getLicenceFblicence() {
        return LicenceFblicence;
    }

    public void setLicenceFblicence(FoodBusinessLicenceDto licenceFblicence) {
        this.LicenceFblicence = licenceFblicence;
    }

    public DeviceBusinessLicenceDto getLicenceBMaintenance() {
        return LicenceBMaintenance;
    }

    public void setLicenceBMaintenance(DeviceBusinessLicenceDto licenceBMaintenance) {
        this.LicenceBMaintenance = licenceBMaintenance;
    }

}
