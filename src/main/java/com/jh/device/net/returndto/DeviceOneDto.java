package com.jh.device.net.returndto;

import com.jh.device.model.DeviceType;

/**
 * Reply of the single device request: the device's whole configuration.
 */
public class DeviceOneDto extends BaseReturnDto {
    private DeviceType Content;

    public DeviceType getContent() {
        return Content;
    }

    public void setContent(DeviceType content) {
        Content = content;
    }
}
