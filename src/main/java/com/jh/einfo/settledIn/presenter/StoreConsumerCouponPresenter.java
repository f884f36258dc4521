/*
 * Passes the coupon step's read and save requests from the screen to a StoreConsumerCouponModel
 * and hands the model's four results back to the screen. getModel creates the model with this
 * presenter as its callback, and getViewCallback takes the screen from the base class. getModel
 * must have run before getData or submitData, and without getViewCallback every result is dropped.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.einfo.bases.BasePresenter;
import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.IStoreConsumerCouponCallBack;
import com.jh.einfo.settledIn.interfaces.IStoreConsumerCouponViewCallBack;
import com.jh.einfo.settledIn.model.StoreConsumerCouponModel;
import com.jh.einfo.settledIn.net.resp.GetStoreCouponByStoreIdRes;
import com.jh.einfo.settledIn.net.resp.SubmitStoreCouponRes;

import java.util.List;

/**
 * Reads and saves the coupon step of a store through StoreConsumerCouponModel.
 */
public class StoreConsumerCouponPresenter extends BasePresenter implements IStoreConsumerCouponCallBack {

    private StoreConsumerCouponModel mModel;
    private IStoreConsumerCouponViewCallBack mViewCallback;

    public StoreConsumerCouponPresenter(Context context, IBaseViewCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void getModel() {
        // Passing this makes the model report into getDataSuccess, getDataFail, submitDataSuccess
        // and submitDataFail below.
        mModel = new StoreConsumerCouponModel(this);
    }

    @Override
    public void getViewCallback() {
        // The cast throws ClassCastException if the screen passed to the constructor does not
        // implement IStoreConsumerCouponViewCallBack.
        mViewCallback = (IStoreConsumerCouponViewCallBack) mBaseViewCallback;
    }

    public void getData(String storeId, String moduleCode, String levelId, int isOneLevel) {
        // mModel has no null check, so a call made before getModel throws NullPointerException.
        mModel.getData(storeId, moduleCode, levelId, isOneLevel);
    }

    public void submitData(String storeId, boolean isCanUseCoupon, boolean isCanUseConsumerCoupon, String bankName,
                           String bankAccountName, String bankCardNo, String moduleId, String cooperlayOutId,
                           List<String> moduleList) {
        mModel.submitData(storeId, isCanUseCoupon, isCanUseConsumerCoupon, bankName, bankAccountName, bankCardNo,
                moduleId, cooperlayOutId, moduleList);
    }

    @Override
    public void getDataSuccess(GetStoreCouponByStoreIdRes data) {
        // If no screen callback is set, the result is dropped without notice; the other three
        // results do the same.
        if (mViewCallback != null) {
            mViewCallback.getDataSuccess(data);
        }
    }

    @Override
    public void getDataFail(String msg) {
        if (mViewCallback != null) {
            mViewCallback.getDataFail(msg);
        }
    }

    @Override
    public void submitDataSuccess(SubmitStoreCouponRes data) {
        if (mViewCallback != null) {
            mViewCallback.submitDataSuccess(data);
        }
    }

    @Override
    public void submitDataFail(String msg) {
        if (mViewCallback != null) {
            mViewCallback.submitDataFail(msg);
        }
    }
}
