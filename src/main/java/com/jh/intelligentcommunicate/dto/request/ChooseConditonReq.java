/*
 * Plain request body naming the app, user, organisation and area for which the selectable store
 * conditions are asked. It is built either empty and filled through the setters, or in one call
 * with all four values.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for the conditions stores can be chosen by.
 */
public class ChooseConditonReq {
    private String appId;
    private String userId;
    private String orgId;
    private String areaCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCodeValue) {
        this.areaCode = areaCodeValue;
    }
    /**
     * Leaves every field null until it is filled through the setters.
     */
    public ChooseConditonReq() {
    }
    
    /**
     * The arguments go in the order appId, userId, orgId, areaCode. All four are strings, so
     * swapped values are not caught at compile time.
     */
    public ChooseConditonReq(String appId, String userId, String orgId, String areaCode) {
        this.appId = appId;
        this.userId = userId;
        this.orgId = orgId;
        this.areaCode = areaCode;
    }
}
