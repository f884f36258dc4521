/*
 * Asks BuildingManagementModel for the status of an elevator's record and passes the answer to the
 * screen. The model is built with this presenter as its callback, so its results return through
 * getElevatorStatusListSuccess or getElevatorStatusListFail and go on to the view callback. mModel
 * and mViewCallback are set only in getModel and getViewCallback, so those must run before any
 * request.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.einfo.bases.BasePresenter;
import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IBuildingmanagementPresenterCallBack;
import com.jh.einfo.settledIn.interfaces.view.IBuildingManagementViewCallBack;
import com.jh.einfo.settledIn.model.BuildingManagementModel;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorStatusListBean;

import java.util.List;

/**
 * Reads which parts of an elevator's record are filled, for the registration hub.
 */
public class BuildingManagementPresenter extends BasePresenter implements IBuildingmanagementPresenterCallBack {

    private BuildingManagementModel mModel;
    private IBuildingManagementViewCallBack mViewCallback;

    public BuildingManagementPresenter(Context context, IBaseViewCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void getModel() {
        mModel = new BuildingManagementModel(this);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if the screen given to the constructor does not implement
        // IBuildingManagementViewCallBack.
        mViewCallback = (IBuildingManagementViewCallBack) mBaseViewCallback;
    }

    public void getElevatorStatusList(ReqGetElevatorStatusListBean bean) {
        // mModel is null until getModel runs, so a call before that throws NullPointerException.
        mModel.getElevatorStatusList(bean);
    }

    @Override
    public void getElevatorStatusListSuccess(List<ResGetElevatorStatusListBean.DataBean> data) {
        // While no view callback is set, the result is dropped rather than kept for later.
        if (mViewCallback != null) {
            mViewCallback.getElevatorStatusListSuccess(data);
        }
    }

    @Override
    public void getElevatorStatusListFail(String errMsg) {
        if (mViewCallback != null) {
            mViewCallback.getElevatorStatusListFail(errMsg);
        }
    }
}
