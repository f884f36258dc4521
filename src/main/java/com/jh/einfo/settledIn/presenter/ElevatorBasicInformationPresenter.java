/*
 * Connects the elevator basic-information screen to ElevatorBasicInformationModel. Request methods
 * hand beans or codes to the model, and the model reports back through the
 * IElevatorBasicPresenterCallBack overrides, which pass each result unchanged to the view
 * callback. getViewCallback and getModel must both have run before any request is made or any
 * result arrives, because every forwarding method uses mModel or viewCallback with no null check.
 * The requests cover dictionary values, second-level types, building lists, and loading and saving
 * basic information.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IElevatorBasicPresenterCallBack;
import com.jh.einfo.settledIn.interfaces.view.IElevatorBasicViewCallBack;
import com.jh.einfo.settledIn.model.ElevatorBasicInformationModel;
import com.jh.einfo.settledIn.net.req.ReqGetBuildListBean;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.entity.req.ReqSaveBasicByEMBean;
import com.jh.einfo.settledIn.net.req.ReqgetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResElevatorTypeBean;
import com.jh.einfo.settledIn.net.resp.ResGetBasicBean;
import com.jh.einfo.settledIn.net.resp.ResGetBuildListBean;
import com.jh.einfo.settledIn.net.resp.ResGetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

public class ElevatorBasicInformationPresenter extends BasePresenter implements IElevatorBasicPresenterCallBack {
    private Context context;
    private IElevatorBasicViewCallBack viewCallback;
    private ElevatorBasicInformationModel mModel;


    public ElevatorBasicInformationPresenter(Context context, IBaseViewCallback mBaseViewCallback) {
        super(context, mBaseViewCallback);
    }

    /**
     * 获取回调接口
     */
    @Override
    public void getViewCallback() {
        // The cast throws ClassCastException unless the view callback given to the constructor
        // implements IElevatorBasicViewCallBack; it reads the inherited field rather than a
        // constructor argument.
        viewCallback = (IElevatorBasicViewCallBack) mBaseViewCallback;
    }

    /**
     * 获取mode实例
     */
    @Override
    public void getModel() {
        // The model gets this presenter as its result listener, which is how the callback
        // overrides below are reached.
        mModel = new ElevatorBasicInformationModel(this);
    }


    /**
     * 根据dicGroupCode，获取字典值列表
     * @param dicGroupCode
     */
    public void getElevatorType(String dicGroupCode){
        // Nothing is returned; the dictionary list comes back later through the
        // getElevatorType(ResElevatorTypeBean) overload.
        mModel.getElevatorType(dicGroupCode);
    }
    /**
     * 编辑保存基本信息
     * @param bean
     */
    public void saveBasicByEM(ReqSaveBasicByEMBean bean){
        // The outcome arrives through either saveBasicByEMSuccess or saveBasicByEMFail, not as a
        // return value.
        mModel.saveBasicByEM(bean);
    }


    /**
     * 获取字典值返回结果
     * @param elevatorTypeBean
     */
    @Override
    public void getElevatorType(ResElevatorTypeBean elevatorTypeBean) {
        // Java picks this overload over the request method above by the ResElevatorTypeBean
        // argument type, so both share one name.
        viewCallback.getElevatorType(elevatorTypeBean);
    }
    /**
     * 提交返回结果成功
     */
    @Override
    public void saveBasicByEMSuccess(ResSaveByEMBean obj) {
        viewCallback.saveBasicByEMSuccess(obj);
    }

    /**
     * 提交返回结果失败
     * @param errMsg
     */
    @Override
    public void saveBasicByEMFail(String errMsg) {
        viewCallback.saveBasicByEMFail(errMsg);
    }

    /**
     * 获取楼栋返回结果成功
     * @param obj
     */
    @Override
    public void getBuildListSuccess(ResGetBuildListBean obj) {
        // Success and failure of the building request go to separate view methods, so the view
        // must handle both to clear any pending state.
        viewCallback.getBuildListSuccess(obj);
    }

    /**
     * 获取楼栋返回结果失败
     * @param errMsg
     */
    @Override
    public void getBuildListFail(String errMsg) {
        viewCallback.getBuildListFail(errMsg);
    }

    @Override
    public void getSecondTypesByCodeFail(String errMsg) {
        viewCallback.getSecondTypesByCodeFail(errMsg);
    }

    @Override
    public void getSecondTypesByCodeSuccess(ResGetSecondTypesByCodeBean obj) {
        viewCallback.getSecondTypesByCodeSuccess(obj);
    }

    @Override
    public void getBasicByEMSuccess(ResGetBasicBean.DataBean data) {
        // Only the DataBean payload is passed on, not the whole response bean.
        viewCallback.getBasicByEMSuccess(data);
    }

    @Override
    public void getBasicByEMFail(String errMsg) {
        viewCallback.getBasicByEMFail(errMsg);
    }

    /**
     * 获取楼栋信息
     * @param reqGetBuildListBean
     */
    public void getBuildingList(ReqGetBuildListBean reqGetBuildListBean){
        mModel.getBuildingList(reqGetBuildListBean);
    }

    /**
     * 根据电梯类型，获取电梯梯种
     * @param reqgetSecondTypesByCodeBean
     */
    public void getSecondTypesByCode(ReqgetSecondTypesByCodeBean reqgetSecondTypesByCodeBean){
        // The result returns through getSecondTypesByCodeSuccess or getSecondTypesByCodeFail.
        mModel.getSecondTypesByCode(reqgetSecondTypesByCodeBean);
    }

    /**
     * 获取基本信息
     * @param bean
     */
    public void getBasicByEM(ReqGetElevatorStatusListBean bean) {
        // The request type is the status-list bean, which the expansion and factory loads also
        // use.
        mModel.getBasicByEM(bean);
    }
}
