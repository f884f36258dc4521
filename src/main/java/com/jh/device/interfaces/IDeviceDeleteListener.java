package com.jh.device.interfaces;

/**
 * Asked to delete the device with this id, shown at this position of a list.
 */
public interface IDeviceDeleteListener {
    void deleteDevice(String deviceId, int devicePosition);
}
