/*
 * Holds the app id, user id, user name and a Type number for a request that lists a user's stores.
 * Accessors copy values in and out without validation.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks for the stores of the user. */
public class ReqStoreListDto {
    private String AppId;
    private String UserId;
    private String UserName;
    /**
     * Type is a primitive int, so a request whose type was never set sends 0 rather than null.
     */
    private int Type;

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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

}
