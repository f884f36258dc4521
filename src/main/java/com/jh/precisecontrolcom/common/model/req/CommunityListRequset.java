/*
 * Asks for the communities under one location, identifying the caller by app, org, user and client
 * type.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * Communities of an administrative area.
 */
public class CommunityListRequset {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * ClientType is an int and stays 0 unless set.
     */
    private int ClientType;
    /**
     * LocationId is the only field that chooses which communities come back. The other four fields
     * identify the caller.
     */
    private String LocationId;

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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        this.ClientType = clientType;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }
}
