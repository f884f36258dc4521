/*
 * Request for one pending video's play address. It carries the same app, user and organization
 * fields as the settings request, plus the Id of the item.
 */
package com.jh.live.governance.net;

/**
 * 取一条待审视频的播放地址
 */
public class ReqVideoUrl {
    private String AppId;
    private String UserId;
    private String OrgId;
    /**
     * Id of the item whose video address is wanted.
     */
    private String Id;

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

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
}
