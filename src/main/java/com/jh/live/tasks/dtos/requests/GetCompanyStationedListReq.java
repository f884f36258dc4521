/*
 * Carries a source group id and a user id as request parameters; both are null until their setters
 * run.
 */
package com.jh.live.tasks.dtos.requests;

public class GetCompanyStationedListReq {

    private String FromGroupId;
    private String UserId;

    public String getFromGroupId() {
        return FromGroupId;
    }

    public void setFromGroupId(String fromGroupId) {
        FromGroupId = fromGroupId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
