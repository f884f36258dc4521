package com.jh.device.net.returndto;

import com.jh.device.model.DeviceNew;

import java.util.List;

/**
 * Reply of the device list of a store: the devices with their latest readings.
 */
public class DeviceListDto extends BaseReturnDto {
    private List<DeviceNew> Content;

    public List<DeviceNew> getContent() {
        return Content;
    }

    public void setContent(List<DeviceNew> content) {
        Content = content;
    }
}
