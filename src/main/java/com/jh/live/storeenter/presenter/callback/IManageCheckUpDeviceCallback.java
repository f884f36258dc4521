/*
 * Presenter-side results for two separate requests, reading the device list and updating it. Each
 * has its own success and error method, and the error methods carry a no-network flag.
 */
package com.jh.live.storeenter.presenter.callback;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.GetDeviceResponse;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;

/**
 * 门店晨检仪列表与删除的请求结果
 */
public interface IManageCheckUpDeviceCallback extends IBasePresenterCallback {

    void updateSuccess(UpdateDeviceResponse data);

    void getSuccess(GetDeviceResponse data);

    void updateError(String errMsg, boolean isNoNetWork);

    void getError(String errMsg, boolean isNoNetWork);
}
