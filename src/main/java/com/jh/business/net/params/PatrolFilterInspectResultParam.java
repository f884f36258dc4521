package com.jh.business.net.params;

/**
 * Asks for the filter choices of an enforcement tab.
 */
public class PatrolFilterInspectResultParam {
    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
}
