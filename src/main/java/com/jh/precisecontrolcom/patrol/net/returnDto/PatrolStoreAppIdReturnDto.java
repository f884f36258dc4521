/*
 * A flat reply bean describing one store. It holds a success flag and message plus the store's
 * app, organisation, company and menu identifiers, all as plain strings. No field has a default
 * value, so each string stays null until its setter is called. Callers should check isIsSuccess
 * before trusting the other values.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

/**
 * The project (app) a store belongs to, and the menu that opens it.
 */
public class PatrolStoreAppIdReturnDto {
    private boolean IsSuccess;
    private String Message;
    private String StoreId;
    /**
     * The project id of the store, the value the param class's name refers to.
     */
    private String AppId;
    private String OrgId;
    private String OrgName;
    private String CompanyName;
    /**
     * The id of the menu that opens the store's project.
     */
    private String MenuId;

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

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        this.OrgName = orgName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String menuId) {
        this.MenuId = menuId;
    }
}
