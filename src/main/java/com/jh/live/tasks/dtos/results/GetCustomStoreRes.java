/*
 * Holds a success flag and message beside four string fields for one store: its id, its name, its
 * company name and its licence code. Each accessor returns or stores the field unchanged, so every
 * value stays null until set.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 自定义门店的基本信息
 */
public class GetCustomStoreRes {

    private boolean IsSuccess;
    private String Message;
    private String StoreId;
    private String StoreName;
    private String CompanyName;
    private String LicenceCode;

    /**
     * Named isIsSuccess, so accessor-based bean tools see a property called isSuccess rather than
     * success.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getLicenceCode() {
        return LicenceCode;
    }

    public void setLicenceCode(String LicenceCode) {
        this.LicenceCode = LicenceCode;
    }
}
