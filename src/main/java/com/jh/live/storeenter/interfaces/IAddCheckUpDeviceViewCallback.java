/*
 * View methods for adding a device. They match IAddCheckUpDeviceCallback one for one, so results
 * can be passed straight through.
 */
package com.jh.live.storeenter.interfaces;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.BindDeviceResponse;

/**
 * 添加晨检仪界面
 */
public interface IAddCheckUpDeviceViewCallback extends IBaseViewCallback {

    void submitSuccess(BindDeviceResponse data);

    void submitError(String msg, boolean isNoNetWork);
}
