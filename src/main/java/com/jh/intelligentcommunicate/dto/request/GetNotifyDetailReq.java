/*
 * Names one sent notice by releaseId, plus the account asking for its detail; both are unchecked
 * strings and start null.
 */
package com.jh.intelligentcommunicate.dto.request;

public class GetNotifyDetailReq {
    private String releaseId;
    private String account;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String accountValue) {
        this.account = accountValue;
    }
}
