package com.jh.device.fragment;

import android.text.TextUtils;

import com.jh.common.bean.ContextDTO;
import com.jh.device.model.Device;
import com.jh.device.net.PatrolManagerContants;
import com.jh.device.net.param.DeviceListNewParam;
import com.jh.device.net.returndto.DeviceTypeListDto;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.system.application.AppSystem;

import java.util.List;

/**
 * Loads the devices placed in a store, each with its latest value, unit and state, for the
 * device views that other components show on a store's page.
 */
class StoreDeviceLoader {

    interface Listener {
        void onDevices(List<Device> devices);

        void onFail(String message);
    }

    /** State of a device whose last value is within its thresholds. */
    static final String STATE_NORMAL = "1";

    static void load(String storeId, final Listener listener) {
        DeviceListNewParam param = new DeviceListNewParam();
        param.setAppId(AppSystem.getInstance().getAppId());
        param.setStoreId(storeId);
        param.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(param, PatrolManagerContants.GetPlaceIntelligentDeviceList(),
                new ICallBack<DeviceTypeListDto>() {
                    @Override
                    public void success(DeviceTypeListDto dto) {
                        if (dto == null || dto.getContent() == null) {
                            listener.onFail(dto == null ? null : dto.getMessage());
                        } else {
                            listener.onDevices(dto.getContent());
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        listener.onFail(errMsg);
                    }
                }, DeviceTypeListDto.class);
    }

    /** How many of the devices are not in the normal state. */
    static int abnormalCount(List<Device> devices) {
        int count = 0;
        for (Device d : devices) {
            if (!TextUtils.isEmpty(d.getState()) && !STATE_NORMAL.equals(d.getState())) {
                count++;
            }
        }
        return count;
    }
}
