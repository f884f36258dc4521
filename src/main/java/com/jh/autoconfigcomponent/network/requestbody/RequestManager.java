/*
 * Mutable holder of request fields: app, user, organization and store ids, SID, FWID and FWSID, a
 * JSON string, and two ints, scode and MidType. Each has a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestManager {
    /**
     * The only field whose name starts lowercase. Like MidType it is an int and reads 0 when never
     * set.
     */
    private int scode;
    private String AppId;
    private String UserId;
    private String OrgId;
    private String SID;
    /**
     * Kept as an already-built string; nothing here parses or builds it.
     */
    private String JsonStr;
    private String FWID;
    private String StoreId;
    private int MidType;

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
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getFWSID() {
        return FWSID;
    }

    public void setFWSID(String FWSID) {
        this.FWSID = FWSID;
    }

    /**
     * Declared after its accessors; Java does not depend on field declaration order for this, so
     * the accessors above work unchanged.
     */
    private String FWSID;

    public int getMidType() {
        return MidType;
    }

    public void setMidType(int midType) {
        MidType = midType;
    }

    public int getScode() {
        return scode;
    }

    public void setScode(int scode) {
        this.scode = scode;
    }
}
