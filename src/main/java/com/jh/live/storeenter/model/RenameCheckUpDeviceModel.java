/*
 * Sends a device update for a store, carrying a new title and a deletion flag, and passes the
 * outcome to the presenter. It posts the same UpdateDeviceRequest to the same
 * HttpUtils.updMorningMachine endpoint as ManageCheckUpDeviceModel, but reports failure through
 * updateError rather than getError.
 */
package com.jh.live.storeenter.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.presenter.callback.IRenameCheckUpDeviceCallback;
import com.jh.live.tasks.dtos.requests.UpdateDeviceRequest;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;
import com.jh.live.utils.HttpUtils;

public class RenameCheckUpDeviceModel extends BaseModel {
    private IRenameCheckUpDeviceCallback mCallback;

    public RenameCheckUpDeviceModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException if the presenter callback does not implement
        // IRenameCheckUpDeviceCallback.
        mCallback = (IRenameCheckUpDeviceCallback) mBasePresenterCallback;
    }

    /**
     * All four values are copied into the request as given, with no empty or null checks before
     * the post.
     */
    public void updMorningMachine(String storeId, String equId, String title, String isdel) {
        UpdateDeviceRequest updateDeviceRequest = new UpdateDeviceRequest();
        updateDeviceRequest.setStoreId(storeId);
        updateDeviceRequest.setEquId(equId);
        updateDeviceRequest.setTitle(title);
        updateDeviceRequest.setIsdel(isdel);

        String url = HttpUtils.updMorningMachine();
        HttpRequestUtils.postHttpData(updateDeviceRequest, url, new ICallBack<UpdateDeviceResponse>() {
            @Override
            public void success(UpdateDeviceResponse obj) {
                mCallback.updateSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // isNoNetWork is passed on unchanged, so the presenter can tell a missing
                // connection from other failures.
                mCallback.updateError(errMsg, isNoNetWork);
            }
        }, UpdateDeviceResponse.class);
    }
}
