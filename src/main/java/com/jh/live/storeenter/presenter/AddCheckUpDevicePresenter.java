/*
 * Presenter for binding a check-up device. submit passes its six arguments unchanged to
 * AddCheckUpDeviceModel, which reports back through submitSuccess or submitError, and both results
 * go straight to the view callback.
 */
package com.jh.live.storeenter.presenter;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.storeenter.interfaces.IAddCheckUpDeviceViewCallback;
import com.jh.live.storeenter.model.AddCheckUpDeviceModel;
import com.jh.live.storeenter.presenter.callback.IAddCheckUpDeviceCallback;
import com.jh.live.tasks.dtos.results.BindDeviceResponse;

public class AddCheckUpDevicePresenter extends BasePresenter implements IAddCheckUpDeviceCallback{

    private AddCheckUpDeviceModel mModel;
    private IAddCheckUpDeviceViewCallback mViewCallback;

    public AddCheckUpDevicePresenter(Context context, IAddCheckUpDeviceViewCallback pViewCallback) {
        super(context, pViewCallback);
    }

    @Override
    public void getViewCallback() {
        // The view passed to the constructor must implement IAddCheckUpDeviceViewCallback, or this
        // cast throws ClassCastException.
        mViewCallback = (IAddCheckUpDeviceViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mModel = new AddCheckUpDeviceModel(this);
    }

    public void submit(String storeId, String appId, String appName, String userId, String sn, String title) {
        mModel.submit(storeId, appId, appName, userId, sn, title);
    }

    @Override
    public void submitSuccess(BindDeviceResponse data) {
        mViewCallback.submitSuccess(data);
    }

    @Override
    public void submitError(String msg, boolean isNoNetWork) {
        // Forwards the message and the no-network flag unchanged.
        mViewCallback.submitError(msg, isNoNetWork);
    }
}
