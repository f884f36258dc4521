/*
 * Presenter for the device list screen: it forwards calls that fetch and update devices to its
 * model, and it is also the model's callback, passing each success or error on to the view
 * callback. getViewCallback and getModel set both fields, so they must run before any request is
 * made or any result arrives.
 */
package com.jh.live.storeenter.presenter;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.storeenter.interfaces.IManageCheckUpDeviceViewCallback;
import com.jh.live.storeenter.model.ManageCheckUpDeviceModel;
import com.jh.live.storeenter.presenter.callback.IManageCheckUpDeviceCallback;
import com.jh.live.tasks.dtos.results.GetDeviceResponse;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;

public class ManageCheckUpDevicePresenter extends BasePresenter implements IManageCheckUpDeviceCallback {
    private IManageCheckUpDeviceViewCallback mViewCallback;
    private ManageCheckUpDeviceModel mModel;
    public ManageCheckUpDevicePresenter(Context context, IManageCheckUpDeviceViewCallback iBaseViewCallback) {
        super(context, iBaseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // Narrows the base view callback to this screen's interface; the four forwarding methods
        // below use this field.
        mViewCallback = (IManageCheckUpDeviceViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // Passing this makes the presenter receive the model's results.
        mModel = new ManageCheckUpDeviceModel(this);
    }

    /**
     * 更新早晨检测仪
     * @param storeId
     * @param Id
     * @param title
     */
    public void updMorningMachine(String storeId, String Id, String title) {
        // Always sends "1" as the last argument, the value that RenameCheckUpDevicePresenter lets
        // its caller pass as isdel.
        mModel.updMorningMachine(storeId,Id,title,"1");
    }

    /**
     * 获取早晨检测仪
     * @param storeId
     * @param pageIndex
     * @param pageSize
     */
    public void getMorningMachine(String storeId, String pageIndex, String pageSize) {
        // Paging arguments are passed to the model unchanged as strings; the result comes back
        // through getSuccess or getError.
        mModel.getMorningMachine(storeId,pageIndex,pageSize);
    }

    @Override
    public void updateSuccess(UpdateDeviceResponse data) {
        mViewCallback.updateSuccess(data);
    }

    @Override
    public void getSuccess(GetDeviceResponse data) {
        mViewCallback.getSuccess(data);
    }

    @Override
    public void updateError(String errMsg, boolean isNoNetWork) {
        mViewCallback.updateError(errMsg,isNoNetWork);
    }

    @Override
    public void getError(String errMsg, boolean isNoNetWork) {
        mViewCallback.getError(errMsg,isNoNetWork);
    }

}
