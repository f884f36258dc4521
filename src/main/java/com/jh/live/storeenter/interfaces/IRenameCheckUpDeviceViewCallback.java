/*
 * Screen methods for the rename result, matching the two methods of IRenameCheckUpDeviceCallback
 * exactly.
 */
package com.jh.live.storeenter.interfaces;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;

/**
 * 晨检仪改名界面
 */
public interface IRenameCheckUpDeviceViewCallback extends IBaseViewCallback {

    void updateSuccess(UpdateDeviceResponse data);

    void updateError(String errMsg, boolean isNoNetWork);
}
