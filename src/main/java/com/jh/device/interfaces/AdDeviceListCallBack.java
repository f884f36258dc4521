package com.jh.device.interfaces;

import android.content.Context;

import com.jh.device.net.returndto.AdDeviceListDto;
import com.jh.device.net.returndto.AdDeviceSaveDto;

import java.util.List;

/**
 * View of the ad-device list: one page of devices, and the outcome of a delete.
 */
public interface AdDeviceListCallBack {
    Context getContext();

    void getListSuccess(List<AdDeviceListDto.ContentBean> result);

    void getListError(String errMsg);

    void delDeviceSuccess(AdDeviceSaveDto result);

    void delDeviceError(String errMsg);
}
