/*
 * Presenter-side result of adding a device: the bind response on success, or a message with a
 * no-network flag on failure.
 */
package com.jh.live.storeenter.presenter.callback;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.BindDeviceResponse;

/**
 * 添加晨检仪的请求结果
 */
public interface IAddCheckUpDeviceCallback extends IBasePresenterCallback {

    void submitSuccess(BindDeviceResponse data);

    void submitError(String msg, boolean isNoNetWork);
}
