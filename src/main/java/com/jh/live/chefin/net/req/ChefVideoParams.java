/*
 * Bean holding the AppId, JoinStoreId, UserId and QueryUserId request values through plain getters
 * and setters, with no checks. Every field stays null until it is set.
 */
package com.jh.live.chefin.net.req;

public class ChefVideoParams {

    private String AppId;
    private String JoinStoreId;
    private String UserId;
    private String QueryUserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getJoinStoreId() {
        return JoinStoreId;
    }

    public void setJoinStoreId(String JoinStoreId) {
        this.JoinStoreId = JoinStoreId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getQueryUserId() {
        return QueryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        QueryUserId = queryUserId;
    }
}
