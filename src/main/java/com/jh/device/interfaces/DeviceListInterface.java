package com.jh.device.interfaces;

import android.content.Context;

import com.jh.device.net.returndto.BaseReturnDto;
import com.jh.device.net.returndto.DeviceListDto;
import com.jh.device.net.returndto.DeviceTypeListDto;

/**
 * View of the device list: the store's devices, the device types to filter by, and deletes.
 */
public interface DeviceListInterface {
    Context getContext();

    void showDialog();

    void hiddenDialog();

    void showMessage(String message);

    void onDeviceListFinished(DeviceListDto args);

    void onDeviceTypeListFinished(DeviceTypeListDto args);

    void onDeviceDeleteFinished(BaseReturnDto args);
}
