/*
 * Carries the data for moving one store from one community to another. It holds the caller's
 * identity (app, org, user, client type), the store and its location, and both the old and the new
 * community, each as an id plus a name. It is a plain holder: nothing here checks that the fields
 * are filled or consistent, and the request is complete only once every setter has been called.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * Moves a store into a community.
 */
public class CommunityAddStoreRequset {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * ClientType is a primitive int, so a request built without calling setClientType sends 0.
     */
    private int ClientType;
    private String StoreId;
    /**
     * LocationId also appears in CommunityListRequset, so a community list and a move can be built
     * from the same location value.
     */
    private String LocationId;
    /**
     * The old community's id and name are separate fields. Nothing ties them together, so the
     * caller must set both from the same source.
     */
    private String OldCommunityId;
    private String OldCommunityName;
    /**
     * The target community is given by id and name. A CommunityBean supplies them as SelectValue
     * and SelectName.
     */
    private String CommunityId;
    private String CommunityName;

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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

    public String getOldCommunityId() {
        return OldCommunityId;
    }

    public void setOldCommunityId(String oldCommunityId) {
        this.OldCommunityId = oldCommunityId;
    }

    public String getOldCommunityName() {
        return OldCommunityName;
    }

    public void setOldCommunityName(String oldCommunityName) {
        this.OldCommunityName = oldCommunityName;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        this.CommunityId = communityId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        this.CommunityName = communityName;
    }
}
