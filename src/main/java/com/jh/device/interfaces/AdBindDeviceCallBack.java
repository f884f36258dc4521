package com.jh.device.interfaces;

import com.jh.device.net.returndto.AdDeviceSaveDto;

/**
 * Answer of the ad-device bind request.
 */
public interface AdBindDeviceCallBack {
    void bindDeviceSUccess(AdDeviceSaveDto result);

    void bindDeviceError(String errMsg);
}
