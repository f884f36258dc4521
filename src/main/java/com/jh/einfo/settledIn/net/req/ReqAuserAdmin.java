/*
 * Carries a user's claim on a store. It says who is claiming (UserAccount, UserName, UserId),
 * which store (StoreId) in which app (AppId), and the LienceCode and CreditNum given with the
 * claim. All seven are strings set and read without checks or trimming, so empty or missing values
 * pass on exactly as they were set.
 */
package com.jh.einfo.settledIn.net.req;

/** Claims a store for the signed-in user as its administrator. */
public class ReqAuserAdmin {
    private String UserAccount;
    private String UserName;
    /**
     * LienceCode and CreditNum are kept as strings, so leading zeros and letters stay as typed,
     * and no format is checked here.
     */
    private String LienceCode;
    private String StoreId;
    private String UserId;
    private String CreditNum;
    private String AppId;

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        this.UserAccount = userAccount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getLienceCode() {
        return LienceCode;
    }

    public void setLienceCode(String lienceCode) {
        this.LienceCode = lienceCode;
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

    public String getCreditNum() {
        return CreditNum;
    }

    public void setCreditNum(String creditNum) {
        this.CreditNum = creditNum;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

}
