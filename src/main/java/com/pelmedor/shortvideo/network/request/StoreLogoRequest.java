/*
 * Holds the platform, application, store and user ids for a store logo request, each a String
 * stored and returned unchanged and null until set.
 */
package com.pelmedor.shortvideo.network.request;

public class StoreLogoRequest {

    /**
     * OrgId : 平台id
     * AppId : 应用id
     * storeId : 门店id
     */

    private String OrgId;
    private String AppId;
    private String storeId;
    private String UserId;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * The parameter is userId with a lower-case u, so the plain assignment reaches the UserId
     * field without needing this.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }
}
