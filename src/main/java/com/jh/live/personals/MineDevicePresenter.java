package com.jh.live.personals;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.models.MineDeviceModel;
import com.jh.live.personals.callbacks.IGetCacheEquFileCallback;
import com.jh.live.personals.callbacks.IMineDeviceCallback;
import com.jh.live.personals.callbacks.IMineDeviceViewCallback;
import com.jh.live.personals.callbacks.IStoreImageCallback;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;

/**
 * "My cameras": the signed-in user's cameras, and for one camera its cloud storage, its ability,
 * and setting a snapshot as the store picture. Results of the camera list go to the view; the
 * others to the callbacks set with setCacheCallback and setImageCallBack.
 */
public class MineDevicePresenter extends BasePresenter implements IMineDeviceCallback {

    private IMineDeviceViewCallback mViewCallback;
    private MineDeviceModel mModel;

    public MineDevicePresenter(Context context, IMineDeviceViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void getModel() {
        mModel = new MineDeviceModel(this);
    }

    @Override
    public void getViewCallback() {
        mViewCallback = (IMineDeviceViewCallback) mBaseViewCallback;
    }

    public void setStoreId(String storeId) {
        mModel.setStoreId(storeId);
    }

    public void setAccount(String account) {
        mModel.setAccount(account);
    }

    /** Loads the cameras of the signed-in user (and account). */
    public void getDeviceData() {
        mModel.setUserId(ContextDTO.getCurrentUserId());
        mModel.getDeviceData();
    }

    public void setCacheCallback(IGetCacheEquFileCallback callback) {
        mModel.getCacheCallback(callback);
    }

    public void setImageCallBack(IStoreImageCallback callback) {
        mModel.getStoreUrlCallback(callback);
    }

    public void setMac(String mac) {
        mModel.getMac(mac);
    }

    public void setNo(String no) {
        mModel.setNo(no);
    }

    public void setNewStoreId(String storeId) {
        mModel.setStoreId(storeId);
    }

    public void setDeviceAbilityHash(String hash) {
        mModel.setDeviceAbilityHash(hash);
    }

    public void setSn(String sn) {
        mModel.getSn(sn);
    }

    public void setImageUrl(String imageUrl) {
        mModel.getImageUrl(imageUrl);
    }

    /** Asks for the camera's cloud storage service (mac, no and store set before). */
    public void setCloudStorageService() {
        mModel.getCloudStorageService();
    }

    /** Asks for the camera model's abilities (hash set before). */
    public void setDeviceAbility() {
        mModel.getDeviceAbility();
    }

    /** Sets the uploaded snapshot as the picture of the camera's store. */
    public void submitStoreUrl() {
        mModel.submitStoreImageUrl();
    }

    @Override
    public void requestDeviceDataSuccess(ResultGetCameraDatas data) {
        if (mViewCallback != null) {
            mViewCallback.getCamerasDataSuccess(data);
        }
    }

    @Override
    public void requestDeviceDataFail(String errMsg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getCamerasDatafail(errMsg, isNoNetWork);
        }
    }
}
