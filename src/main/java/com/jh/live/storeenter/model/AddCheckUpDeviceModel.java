/*
 * Binds a device to a store by posting the store, app, user, serial number and title, then hands
 * the server's answer to the presenter. getPresenterCallback casts the presenter callback held by
 * BaseModel to IAddCheckUpDeviceCallback and keeps it in mCallback. Both response handlers in
 * submit call mCallback, so it must be set before a response arrives.
 */
package com.jh.live.storeenter.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.presenter.callback.IAddCheckUpDeviceCallback;
import com.jh.live.tasks.dtos.requests.BindDeviceRequest;
import com.jh.live.tasks.dtos.results.BindDeviceResponse;
import com.jh.live.utils.HttpUtils;

public class AddCheckUpDeviceModel extends BaseModel {
    private IAddCheckUpDeviceCallback mCallback;

    public AddCheckUpDeviceModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The cast throws ClassCastException if the presenter callback does not implement
        // IAddCheckUpDeviceCallback.
        mCallback = (IAddCheckUpDeviceCallback) mBasePresenterCallback;
    }

    public void submit(String storeId, String appId, String appName, String userId, String sn, String title) {
        BindDeviceRequest bindDeviceRequest = new BindDeviceRequest();
        bindDeviceRequest.setStoreId(storeId);
        bindDeviceRequest.setAppId(appId);
        bindDeviceRequest.setAppName(appName);
        bindDeviceRequest.setUserId(userId);
        bindDeviceRequest.setSn(sn);
        bindDeviceRequest.setTitle(title);

        String url = HttpUtils.submitMorningMachine();
        // The post is asynchronous, so submit returns at once. The outcome arrives later in
        // success or fail, and fail's isNoNetWork marks a missing connection.
        HttpRequestUtils.postHttpData(bindDeviceRequest, url, new ICallBack<BindDeviceResponse>() {
            @Override
            public void success(BindDeviceResponse obj) {
                mCallback.submitSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.submitError(errMsg, isNoNetWork);
            }
        }, BindDeviceResponse.class);
    }
}
