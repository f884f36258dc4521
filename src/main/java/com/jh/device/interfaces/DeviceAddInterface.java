/*
 * Callbacks that the add/edit device screen implements. The code sending its requests uses them to
 * reach a Context, show or hide a waiting dialog, show messages and hand back each answer.
 */
package com.jh.device.interfaces;

import android.content.Context;

import com.jh.device.model.DeviceAddress;
import com.jh.device.net.returndto.BaseReturnDto;
import com.jh.device.net.returndto.DeviceNewTypeListDto;
import com.jh.device.net.returndto.DeviceOneDto;
import com.jh.device.net.returndto.DeviceTypeListDto;

import java.util.List;

/**
 * View of the add/edit device screen: device types, places, the device being edited, save and delete.
 */
public interface DeviceAddInterface {
    Context getContext();

    void showDialog();

    void hiddenDialog();

    void showMessage(String message);

    void onDeviceSaveFinished(BaseReturnDto args);

    /**
     * This method has two overloads, one for each type-list answer class. The compile-time type of
     * the argument picks which one runs.
     */
    void onDeviceTypeListFinished(DeviceTypeListDto args);

    void onDeviceTypeListFinished(DeviceNewTypeListDto args);

    void onDeviceAddressFinished(List<DeviceAddress> infos);

    void onGetDeviceInfoFinished(DeviceOneDto args);

    void onDeviceDeleteFinished(BaseReturnDto args);
}
