/*
 * Gathers a paged, location-centred listing query: user, application and organisation ids, a
 * client type, a code, centre coordinates, and a page number and size. Every reference field
 * starts null and every int starts at zero, so the request carries only what callers set.
 */
package com.jh.live.tasks.dtos.requests;

public class ReqFoodSortList {
    private String UserId;
    private String AppId;
    private String OrgId;
    private int ClientType;
    private String Code;
    /**
     * Coordinates are held as text, so whatever numeric format or precision the caller passes is
     * kept as given, with no range check.
     */
    private String CenterLon;
    private String CenterLat;
    private int PageNo;
    private int PageSize;

    /**
     * Written on single lines but behaves like the other accessors.
     */
    public String getUserId(){return UserId;}
    public void setUserId(String userId){this.UserId = userId;}

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getCenterLon() {
        return CenterLon;
    }

    public void setCenterLon(String centerLon) {
        CenterLon = centerLon;
    }

    public String getCenterLat() {
        return CenterLat;
    }

    public void setCenterLat(String centerLat) {
        CenterLat = centerLat;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

}
