/*
 * Carries a business id and an app id as a plain serializable request body; both fields start null
 * and every setter stores its argument with no checks.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class RequestLiveCommentDto implements Serializable {
    private String businessId;
    private String appId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
