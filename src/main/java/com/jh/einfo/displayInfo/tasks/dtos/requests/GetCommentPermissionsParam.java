/*
 * Inner parameter of the comment-rights request, carried by GetCommentPermissionsReq under Param:
 * the app, store, user and organisation the rights are checked for. Every field starts null and is
 * set one at a time.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Whose comment rights of a store are asked for. */
public class GetCommentPermissionsParam {
    private String AppId;
    private String StoreId;
    private String UserId;
    private String OrgId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

}
