/*
 * Forwards a store id and a store-title request from the view to a UserLetterListActivityModel.
 * Its success or failure is relayed back to the view, cast as UserLetterListActivityViewCallBack.
 * Because mModel is assigned only in getModel, setStoreId and GetStoreTitle throw
 * NullPointerException until that has run; the same holds for mCallBack and getViewCallback.
 */
package com.jh.supervisecom.presenter;

import android.content.Context;

import com.jh.supervisecom.bases.BasePresenter;
import com.jh.supervisecom.bases.IBaseViewCallback;
import com.jh.supervisecom.entity.resp.GetStoreTitleRes;
import com.jh.supervisecom.model.UserLetterListActivityModel;

public class UserLetterListActivityPresent extends BasePresenter implements UserLetterListActivityModel.UserLetterListActivityCallBack{
    private UserLetterListActivityViewCallBack mCallBack;
    private UserLetterListActivityModel mModel;

    public UserLetterListActivityPresent(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if mBaseViewCallback does not implement
        // UserLetterListActivityViewCallBack.
        mCallBack = (UserLetterListActivityViewCallBack) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // The model reports back through this presenter.
        mModel = new UserLetterListActivityModel(this);
    }

    @Override
    public void getStoreTitleSuccess(GetStoreTitleRes obj) {
        mCallBack.getStoreTitleSuccess(obj);
    }

    @Override
    public void getStoreTitleFail(String msg) {
        mCallBack.getStoreTitleFail(msg);
    }

    public void setStoreId(String storeId) {
        mModel.setStoreId(storeId);
    }

    public void GetStoreTitle() {
        mModel.GetStoreTitle();
    }

    public interface UserLetterListActivityViewCallBack extends IBaseViewCallback{
        void getStoreTitleSuccess(GetStoreTitleRes obj);

        void getStoreTitleFail(String msg);
    }
}
