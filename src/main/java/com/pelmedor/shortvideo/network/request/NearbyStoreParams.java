/*
 * Request body for the nearby-store lookup: the ids of app, organization and user, the user's
 * account, a position and a result count, each reached through a plain getter and setter.
 */
package com.pelmedor.shortvideo.network.request;

/** Asks for the Count stores nearest to the user's position. */
public class NearbyStoreParams {

    private String AppId;
    private String OrgId;
    private String UserId;
    private String UserAccount;
    /**
     * Latitude and longitude are held as text, so the caller formats them; nothing here checks
     * their range.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Primitive, so it reads 0 unless setCount is called.
     */
    private int Count;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
