/*
 * Holds one device's factory and installation details for a save request: the factory code and
 * leave-factory date, the manufacturer, transform and install companies, the install date, and the
 * caller's app and user IDs. Every field is a string filled by a setter and stays null until set,
 * with no parsing or validation.
 */
package com.jh.einfo.settledIn.entity.req;

public class ReqSaveFactoryByEMBean {
    private String Id;
    private String FactoryCode;
    /**
     * Both dates are stored as given, so nothing checks that the install date falls after the
     * leave-factory date.
     */
    private String LeaveFactoryDate;
    private String Manufacturer;
    private String TransformCompany;
    private String InstallCompany;
    private String InstallDate;
    /**
     * The caller must supply AppId and UserId explicitly; nothing here fills them in.
     */
    private String AppId;
    private String UserId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getLeaveFactoryDate() {
        return LeaveFactoryDate;
    }

    public void setLeaveFactoryDate(String leaveFactoryDate) {
        LeaveFactoryDate = leaveFactoryDate;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getTransformCompany() {
        return TransformCompany;
    }

    public void setTransformCompany(String transformCompany) {
        TransformCompany = transformCompany;
    }

    public String getInstallCompany() {
        return InstallCompany;
    }

    public void setInstallCompany(String installCompany) {
        InstallCompany = installCompany;
    }

    public String getInstallDate() {
        return InstallDate;
    }

    public void setInstallDate(String installDate) {
        InstallDate = installDate;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
