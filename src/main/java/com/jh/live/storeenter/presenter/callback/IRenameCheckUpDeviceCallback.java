/*
 * Presenter-side rename result: the update response on success, or a message and a no-network flag
 * on failure.
 */
package com.jh.live.storeenter.presenter.callback;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;

/**
 * 晨检仪改名的请求结果
 */
public interface IRenameCheckUpDeviceCallback extends IBasePresenterCallback {

    void updateSuccess(UpdateDeviceResponse data);

    void updateError(String errMsg, boolean isNoNetWork);
}
