/*
 * Mutable holder of four string ids plus a list of completed-user ids. Only the implicit empty
 * constructor exists, so every value is filled by setters.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

import java.util.List;

public class GetStatisticalDataParams {

    private String UserId;
    private String AppId;
    private String OrgId;
    private String LoginUserId;
    /**
     * The setter keeps the caller's list reference, not a copy. Later additions or removals in
     * that list change what getCompleteUserIds returns.
     */
    private List<String> CompleteUserIds;

    public List<String> getCompleteUserIds() {
        return CompleteUserIds;
    }

    /**
     * Null and an empty list are both accepted. No default list is created, so the getter returns
     * null until this is called.
     */
    public void setCompleteUserIds(List<String> completeUserIds) {
        CompleteUserIds = completeUserIds;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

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

    public String getLoginUserId() {
        return LoginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        LoginUserId = loginUserId;
    }
}
