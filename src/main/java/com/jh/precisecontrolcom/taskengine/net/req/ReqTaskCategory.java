package com.jh.precisecontrolcom.taskengine.net.req;

/**
 * Request of the task categories of the app (HttpUtils.GetTaskAppCategoryList).
 */
public class ReqTaskCategory {
    private String AppId;

    public ReqTaskCategory(String appId) {
        AppId = appId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
