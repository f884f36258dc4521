package com.jh.autoconfigcomponent.network.responsebody;

/**
 * Event: the organisation, store or role the user acts for changed; sections reload their data.
 */
public class OrgAndStoreBean {
    private String OrgId;
    private String StoreId;
    private String RoleName;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        this.RoleName = roleName;
    }
}
