/*
 * Holds paging, the user and app, an account, a company name and a history flag, all as strings.
 */
package com.jh.employeefiles.tasks.req;

/**
 * Request for one's own health certificates (isHist "1": the old ones too), of a company name.
 */
public class HealthSelfListReq {
    /**
     * PageSize and PageIndex are strings, not ints, so nothing here checks that they are numbers
     * or positive.
     */
    private String PageSize;
    private String PageIndex;
    private String UserId;
    private String AppId;
    private String Account;
    private String CpyName;
    /**
     * IsHist has no default; only what the caller sets is stored, and it stays null otherwise.
     */
    private String IsHist;


    public HealthSelfListReq() {
    }

    /**
     * Takes user, page index, page size in that order, though the fields are declared size first;
     * new HealthSelfListReq("u1", "1", "20") sets PageIndex "1" and PageSize "20", while AppId,
     * Account, CpyName and IsHist stay null.
     */
    public HealthSelfListReq(String userId, String pageIndex, String pageSize) {
        this.UserId = userId;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        this.Account = account;
    }

    public String getCpyName() {
        return CpyName;
    }

    public void setCpyName(String cpyName) {
        this.CpyName = cpyName;
    }

    public String getIsHist() {
        return IsHist;
    }

    public void setIsHist(String isHist) {
        this.IsHist = isHist;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        this.PageSize = pageSize;
    }
}
