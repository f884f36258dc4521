/*
 * Connects the elevator expansion-information screen to ElevatorExpansionModel. Brand, purpose,
 * load and save requests go to the model, and each result returns through a success or fail
 * override that is passed unchanged to mCallBack. Both getViewCallback and getModel must have run
 * first, since the forwarding methods use mCallBack and mModel without null checks.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IElevatorExpansionPresenterCallBack;
import com.jh.einfo.settledIn.interfaces.view.IElevatorExpansionViewCallBack;
import com.jh.einfo.settledIn.model.ElevatorExpansionModel;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.req.ReqSaveExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorBrandBean;
import com.jh.einfo.settledIn.net.resp.ResGetExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

public class ElevatorExpansionPresenter extends BasePresenter implements IElevatorExpansionPresenterCallBack {
    private Context context;
    private ElevatorExpansionModel mModel;
    private IElevatorExpansionViewCallBack mCallBack;

    public ElevatorExpansionPresenter(Context context, IBaseViewCallback mBaseViewCallback) {
        super(context, mBaseViewCallback);
    }

    /**
     * 获取回调接口
     */
    @Override
    public void getViewCallback() {
        // Throws ClassCastException unless the view callback given to the constructor implements
        // IElevatorExpansionViewCallBack.
        mCallBack = (IElevatorExpansionViewCallBack) mBaseViewCallback;
    }

    /**
     * 获取mode实例
     */
    @Override
    public void getModel() {
        // The model holds this presenter as its listener, so its results come back through the
        // overrides below.
        mModel = new ElevatorExpansionModel(this);
    }

    /**
     * 保存扩展信息
     * @param bean
     */
    public void saveExtendByEM(ReqSaveExtendByEMBean bean){
        // The save result arrives through saveExtendByEMSuccess or saveExtendByEMFail.
        mModel.saveExtendByEM(bean);
    }


    @Override
    public void saveExtendByEMSuccess(ResSaveByEMBean obj) {
        mCallBack.saveExtendByEMSuccess(obj);
    }

    @Override
    public void saveExtendByEMFail(String errMsg) {
        mCallBack.saveExtendByEMFail(errMsg);
    }

    @Override
    public void getElevatorBrandSuccess(ResGetElevatorBrandBean obj) {
        mCallBack.getElevatorBrandSuccess(obj);
    }

    @Override
    public void getElevatorBrandFail(String errMsg) {
        mCallBack.getElevatorBrandFail(errMsg);
    }

    /**
     * Purpose lookups report with the same ResGetElevatorBrandBean response type that brand
     * lookups use.
     */
    @Override
    public void getElevatorPurpsSuccess(ResGetElevatorBrandBean obj) {
        mCallBack.getElevatorPurpsSuccess(obj);
    }

    @Override
    public void getElevatorPurpsFail(String errMsg) {
        mCallBack.getElevatorPurpsFail(errMsg);
    }

    @Override
    public void GetExtendByEMSuccess(ResGetExtendByEMBean.DataBean data) {
        // Only the DataBean payload reaches the view; the capitalised method names follow the
        // interfaces as declared.
        mCallBack.GetExtendByEMSuccess(data);
    }

    @Override
    public void GetExtendByEMFail(String errMsg) {
        mCallBack.GetExtendByEMFail(errMsg);
    }

    /**
     * 获取电梯厂商
     * @param brand
     */
    public void getElevatorBrand(String brand){
        // The string is passed to the model as given; the reply comes through
        // getElevatorBrandSuccess or getElevatorBrandFail.
        mModel.getElevatorBrand(brand);
    }

    /**
     * 获取电梯用途
     * @param purps
     */
    public void getElevatorPurps(String purps){
        // The reply comes through getElevatorPurpsSuccess or getElevatorPurpsFail.
        mModel.getElevatorPurps(purps);
    }

    /**
     * 获取扩展信息
     * @param bean
     */
    public void GetExtendByEM(ReqGetElevatorStatusListBean bean){
        mModel.GetExtendByEM(bean);
    }
}
