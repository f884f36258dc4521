/*
 * Carries the app id, user id and account plus two integer selectors used to ask for the signed-in
 * user's stores; it is a mutable bean filled by its setters.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Asks for the stores of the signed-in user.
 */
public class ReqStoreSelfList {
    private String AppId;
    private String UserId;
    private String UserAccount;
    /**
     * Type and Entry are primitive ints, so they read 0 unless set rather than being absent.
     */
    private int Type;
    private int Entry;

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

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        this.UserAccount = userAccount;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getEntry() {
        return Entry;
    }

    public void setEntry(int entry) {
        this.Entry = entry;
    }
}
