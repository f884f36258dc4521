/*
 * Licence details sent for one store. Its seven fields match those of ResBusinessLicenseInfoDto
 * apart from the success flag and message, so a read reply can be copied field by field.
 */
package com.jh.live.storeenter.dto.req;

/**
 * 食品经营许可证信息；LicenseReplying 为"0"时须有图片、编号与有效期
 */
public class ReqSubmitBusinessLicenseInfoDto {
    /**
     * The only place in the submit request that names its store.
     */
    private String StoreId;
    private String CompanyName;
    private String IsClaim;
    private String LicenseCode;
    private String LicenseUrl;
    /**
     * Expiry is held as free text, and this class does no date parsing or format check.
     */
    private String LicenseExpire;
    private String LicenseReplying;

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

    public String getIsClaim() {
        return IsClaim;
    }

    public void setIsClaim(String isClaim) {
        this.IsClaim = isClaim;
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
    /** 有效期（同 LicenseExpire） */
    public String getLicenseDate() {
        return LicenseExpire;
    }

    /**
     * Writes the same field as setLicenseExpire. Calling setLicenseExpire("a") and then
     * setLicenseDate("b") leaves both getters returning "b", because whichever setter runs last
     * wins.
     */
    public void setLicenseDate(String licenseDate) {
        this.LicenseExpire = licenseDate;
    }
}
