/*
 * Reply when reading a store's licence: a success flag and a message plus the seven licence fields
 * that ReqSubmitBusinessLicenseInfoDto sends. ISubmitBusinessLicenseCallback receives it in
 * requestLicenseSuccessed.
 */
package com.jh.live.storeenter.dto.resp;

/**
 * 门店食品经营许可证的回复
 */
public class ResBusinessLicenseInfoDto {
    /**
     * IsSuccess is false until set.
     */
    private boolean IsSuccess;
    private String Message;
    private String StoreId;
    private String CompanyName;
    private String LicenseCode;
    private String LicenseUrl;
    /**
     * Expiry is text. There is no getLicenseDate alias here as there is on the submit DTO, so
     * copying uses getLicenseExpire.
     */
    private String LicenseExpire;
    /**
     * LicenseReplying is text, the same type the submit DTO uses, so it can be copied across
     * unchanged.
     */
    private String LicenseReplying;
    /**
     * IsClaim is text here too, matching ReqBusinessLicenseDto and the submit DTO.
     */
    private String IsClaim;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getLicenseCode() {
        return LicenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.LicenseCode = licenseCode;
    }

    public String getLicenseUrl() {
        return LicenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.LicenseUrl = licenseUrl;
    }

    public String getLicenseExpire() {
        return LicenseExpire;
    }

    public void setLicenseExpire(String licenseExpire) {
        this.LicenseExpire = licenseExpire;
    }

    public String getLicenseReplying() {
        return LicenseReplying;
    }

    public void setLicenseReplying(String licenseReplying) {
        this.LicenseReplying = licenseReplying;
    }

    public String getIsClaim() {
        return IsClaim;
    }

    public void setIsClaim(String isClaim) {
        this.IsClaim = isClaim;
    }
}
