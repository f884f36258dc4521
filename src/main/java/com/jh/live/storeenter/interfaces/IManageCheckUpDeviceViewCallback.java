/*
 * Screen methods for listing and deleting devices. The four match IManageCheckUpDeviceCallback by
 * name and parameters, with separate success and error paths for reading and for updating.
 */
package com.jh.live.storeenter.interfaces;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.GetDeviceResponse;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;

/**
 * 管理门店晨检仪的界面：列表与删除
 */
public interface IManageCheckUpDeviceViewCallback extends IBaseViewCallback {

    void updateSuccess(UpdateDeviceResponse data);

    void getSuccess(GetDeviceResponse data);

    void updateError(String errMsg, boolean isNoNetWork);

    void getError(String errMsg, boolean isNoNetWork);
}
