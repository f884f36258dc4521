/*
 * Holds the query for a pharmacist or building record. AppId, UserId and EntityId can be given at
 * once through the three-argument constructor. Id and MapType can only be given through their
 * setters. Every value comes back from its getter unchanged.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for a pharmacist (or building) record, or the list of one kind. */
public class GetPharmacisReq {
    private String AppId;
    private String UserId;
    private String EntityId;
    private String Id;
    private String MapType;

    public GetPharmacisReq() {
    }
    /**
     * Fills the three ids in one step; Id and MapType stay null until their setters are called.
     * The empty constructor above leaves all five null.
     */
    public GetPharmacisReq(String appId, String userId, String entityId) {
        this.AppId = appId;
        this.UserId = userId;
        this.EntityId = entityId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        this.EntityId = entityId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getMapType() {
        return MapType;
    }

    public void setMapType(String mapType) {
        this.MapType = mapType;
    }

}
