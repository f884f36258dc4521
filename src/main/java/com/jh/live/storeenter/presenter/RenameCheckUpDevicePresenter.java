/*
 * Presenter for renaming a device: it passes one update request to its model and, as the model's
 * callback, forwards the success or error to the view callback. getViewCallback and getModel set
 * both fields and must run before updMorningMachine is called.
 */
package com.jh.live.storeenter.presenter;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.storeenter.interfaces.IRenameCheckUpDeviceViewCallback;
import com.jh.live.storeenter.model.RenameCheckUpDeviceModel;
import com.jh.live.storeenter.presenter.callback.IRenameCheckUpDeviceCallback;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;

public class RenameCheckUpDevicePresenter extends BasePresenter implements IRenameCheckUpDeviceCallback {
    private IRenameCheckUpDeviceViewCallback mViewCallback;
    private RenameCheckUpDeviceModel mModel;
    public RenameCheckUpDevicePresenter(Context context, IRenameCheckUpDeviceViewCallback iBaseViewCallback) {
        super(context, iBaseViewCallback);
    }

    @Override
    public void getViewCallback() {
        mViewCallback = (IRenameCheckUpDeviceViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // The model reports back to this presenter, which is why it implements
        // IRenameCheckUpDeviceCallback.
        mModel = new RenameCheckUpDeviceModel(this);
    }

    /**
     * 更新早晨检测仪
     */
    public void updMorningMachine(String storeId, String Id, String title, String isdel) {
        // Unlike the list presenter, the caller chooses isdel here.
        mModel.updMorningMachine(storeId,Id,title,isdel);
    }

    @Override
    public void updateSuccess(UpdateDeviceResponse data) {
        mViewCallback.updateSuccess(data);
    }

    @Override
    public void updateError(String errMsg, boolean isNoNetWork) {
        mViewCallback.updateError(errMsg,isNoNetWork);
    }
}
