/*
 * Carries a store id plus two separate ways to name the user, an id and an account, as three
 * independent strings; nothing ties them together, so any of them stays null if its setter is
 * never called.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks whether the signed-in user administers a store. */
public class ReqTeamAdminDto {
    private String StoreId;
    private String UserId;
    private String UserAccount;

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

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        this.UserAccount = userAccount;
    }

}
