package com.jh.device.net.param;

/**
 * Request to delete one ad device.
 */
public class AdDelDeviceParam {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
