/*
 * Asks for the stores tied to a user, identified by app, user id and account, with an integer Type
 * choosing the kind of list.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * Request of the stores the signed-in user runs (HttpUrls.getShopSelfStore): Type 1 = own stores.
 */
public class ReqStoreSelfList {
    private String AppId;
    private String UserId;
    private String UserAccount;
    /**
     * Type is an int that defaults to 0 when not set.
     */
    private int Type;

    public String getAppId() {
        return AppId;
    }

    /**
     * The parameter has the same name as the field. The this qualifier is what makes the
     * assignment reach the field; without it the parameter would only be assigned to itself.
     */
    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String UserAccount) {
        this.UserAccount = UserAccount;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
