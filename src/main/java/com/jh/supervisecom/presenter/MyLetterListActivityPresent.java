/*
 * Relays a user-title request from the view to a MyLetterListActivityModel. The model's success or
 * failure result goes back to the view, cast as MyLetterListActivityViewCallBack. mModel and
 * mCallback are assigned only in getModel and getViewCallback, so those must run before
 * getUserTitle or before any result arrives.
 */
package com.jh.supervisecom.presenter;

import android.content.Context;

import com.jh.supervisecom.bases.BasePresenter;
import com.jh.supervisecom.bases.IBaseViewCallback;
import com.jh.supervisecom.entity.resp.GetUserTitleRes;
import com.jh.supervisecom.model.MyLetterListActivityModel;

public class MyLetterListActivityPresent extends BasePresenter implements MyLetterListActivityModel.MyLetterListActivityCallBack{
    private MyLetterListActivityViewCallBack mCallback;
    private MyLetterListActivityModel mModel;

    public MyLetterListActivityPresent(Context context, IBaseViewCallback baseViewCallback)
    {
        super(context,baseViewCallback);
    }

    public void getUserTitle(){
        mModel.getUserTitle();
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if mBaseViewCallback does not implement
        // MyLetterListActivityViewCallBack.
        mCallback = (MyLetterListActivityViewCallBack) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // The model reports its result back through this presenter.
        mModel = new MyLetterListActivityModel(this);
    }

    @Override
    public void getUserTitleResSuccess(GetUserTitleRes obj) {
        mCallback.getUserTitleResSuccess(obj);
    }

    @Override
    public void getUserTitleResFail(String msg) {
        mCallback.getUserTitleResFail(msg);
    }

    public interface MyLetterListActivityViewCallBack extends IBaseViewCallback{
        void getUserTitleResSuccess(GetUserTitleRes obj);
        void getUserTitleResFail(String msg);
    }
}
