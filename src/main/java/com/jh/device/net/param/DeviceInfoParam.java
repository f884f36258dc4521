/*
 * Request naming one device together with the app and user asking for it; the constructor fixes
 * all three values, which have getters but no setters.
 */
package com.jh.device.net.param;

/**
 * Request for one device's configuration.
 */
public class DeviceInfoParam {
    private String Id;
    private String AppId;
    private String UserId;

    public DeviceInfoParam(String id, String appId, String userId) {
        Id = id;
        AppId = appId;
        UserId = userId;
    }

    public String getId() {
        return Id;
    }

    public String getAppId() {
        return AppId;
    }

    public String getUserId() {
        return UserId;
    }
}
