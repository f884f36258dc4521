/*
 * Model-side results of loading the user's cameras, with a no-network flag on failure.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;

/**
 * The user's cameras.
 */
public interface IMineDeviceCallback extends IBasePresenterCallback {
    void requestDeviceDataSuccess(ResultGetCameraDatas data);

    void requestDeviceDataFail(String errMsg, boolean isNoNetWork);
}
