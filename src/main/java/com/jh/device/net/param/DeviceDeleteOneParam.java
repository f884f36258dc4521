/*
 * Request body naming one device to delete, plus the app and user ids held in fields inherited
 * from CommonParam; getCommonStoreParam only wraps the id-taking constructor.
 */
package com.jh.device.net.param;

/**
 * Request to delete one device by its id.
 */
public class DeviceDeleteOneParam extends CommonParam {
    private String Id;

    /**
     * Leaves Id null until setId is called.
     */
    public DeviceDeleteOneParam() {
    }

    public DeviceDeleteOneParam(String id) {
        // Copies AppId and UserId from the object getCommonParam returns into this request's
        // inherited fields, then stores the device id.
        CommonParam common = getCommonParam();
        AppId = common.getAppId();
        UserId = common.getUserId();
        Id = id;
    }

    public static DeviceDeleteOneParam getCommonStoreParam(String deviceId) {
        return new DeviceDeleteOneParam(deviceId);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
