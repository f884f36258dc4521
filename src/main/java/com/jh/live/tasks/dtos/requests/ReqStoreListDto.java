package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

/**
 * Asks for the stores of an app that the user is related to or manages; Type says which list
 * (the caller's business, e.g. 13 for the store detail entry).
 */
public class ReqStoreListDto implements Serializable {
    private String AppId;
    private String UserId;
    private String UserName;
    private String UserAccount;
    private int Type;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
