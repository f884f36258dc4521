/*
 * Gathers the organisation, app, store and user ids shared by check-item requests. The fields are
 * protected, so subclasses can set them directly as well as through the setters.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * The fields every check-item request carries: the organisation, app, store and user.
 */
public class PatrolCheckBaseParam {
    /**
     * All four start null until they are set.
     */
    protected String OrgId;
    protected String AppId;
    protected String StoreId;
    protected String UserId;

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

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
