/*
 * Carries a business id, a type string and an app id, all set through the only constructor, so
 * every instance starts from those three values; setters can change each one afterwards.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

public class ReqOperate {

    private String BusinessId;
    private String type;
    private String AppId;

    public ReqOperate(String businessId, String type, String AppId) {
        BusinessId = businessId;
        this.type = type;
        this.AppId = AppId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
