/*
 * View-side callbacks for the user's camera list, receiving the same ResultGetCameraDatas type.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;

/**
 * View side of "my cameras".
 */
public interface IMineDeviceViewCallback extends IBaseViewCallback {
    void getCamerasDataSuccess(ResultGetCameraDatas data);

    void getCamerasDatafail(String msg, boolean isNoNetWork);
}
