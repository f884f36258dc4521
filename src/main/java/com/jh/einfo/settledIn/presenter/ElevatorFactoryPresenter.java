/*
 * Connects the elevator factory-information screen to ElevatorFactoryModel. The load and save
 * requests go to the model, and their success or fail results are passed unchanged to mCallBack.
 * getViewCallback and getModel must both have run first, because no method checks for null.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IElevatorFactoryPresenterCallBack;
import com.jh.einfo.settledIn.interfaces.view.IElevatorFactoryViewCallBack;
import com.jh.einfo.settledIn.model.ElevatorFactoryModel;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.req.ReqSaveFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResGetFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

public class ElevatorFactoryPresenter extends BasePresenter implements IElevatorFactoryPresenterCallBack {
    private Context context;
    private IElevatorFactoryViewCallBack mCallBack;
    private ElevatorFactoryModel mModel;

    public ElevatorFactoryPresenter(Context context, IBaseViewCallback mBaseViewCallback) {
        super(context, mBaseViewCallback);
    }

    /**
     * 获取回调接口
     */
    @Override
    public void getViewCallback() {
        // Throws ClassCastException unless the view callback implements
        // IElevatorFactoryViewCallBack.
        mCallBack = (IElevatorFactoryViewCallBack) mBaseViewCallback;
    }

    /**
     * 获取mode实例
     */
    @Override
    public void getModel() {
        // Passing this presenter lets the model call the result overrides below.
        mModel = new ElevatorFactoryModel(this);
    }

    /**
     * 保存出厂信息
     * @param bean
     */
    public void SaveFactoryByEM(ReqSaveFactoryByEMBean bean){
        // The result arrives through saveFactoryByEMSuccess or saveFactoryByEMFail.
        mModel.SaveFactoryByEM(bean);
    }


    @Override
    public void saveFactoryByEMSuccess(ResSaveByEMBean obj) {
        mCallBack.saveFactoryByEMSuccess(obj);
    }

    @Override
    public void saveFactoryByEMFail(String errMsg) {
        mCallBack.saveFactoryByEMFail(errMsg);
    }

    @Override
    public void getFactoryByEMSuccess(ResGetFactoryByEMBean.DataBean data) {
        // Only the DataBean payload is passed to the view.
        mCallBack.getFactoryByEMSuccess(data);
    }

    @Override
    public void getFactoryByEMFail(String errMsg) {
        mCallBack.getFactoryByEMFail(errMsg);
    }

    /**
     * 获取出厂信息
     * @param bean
     */
    public void getFactoryByEM(ReqGetElevatorStatusListBean bean){
        // Uses the same status-list request bean as the basic and expansion loads.
        mModel.getFactoryByEM(bean);
    }
}
