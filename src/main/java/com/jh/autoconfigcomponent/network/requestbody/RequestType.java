/*
 * Mutable holder of eight strings: app, user, organization and store ids, SID, FWID, FWSID and a
 * JSON string. Each has a plain getter and setter with no checks.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestType {

    private String AppId;
    private String UserId;
    private String OrgId;
    private String SID;
    /**
     * Kept as an already-built string; nothing here parses or builds it.
     */
    private String JsonStr;
    private String FWID;
    /**
     * Unlike the other fields, this name starts lowercase; its accessors are still getStoreId and
     * setStoreId.
     */
    private String storeId;
    private String FWSID;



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

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getJsonStr() {
        return JsonStr;
    }

    public void setJsonStr(String jsonStr) {
        JsonStr = jsonStr;
    }

    public String getFWID() {
        return FWID;
    }

    public void setFWID(String FWID) {
        this.FWID = FWID;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFWSID() {
        return FWSID;
    }

    public void setFWSID(String FWSID) {
        this.FWSID = FWSID;
    }
}
