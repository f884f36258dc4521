/*
 * Presenter for a contractor list. loadData posts the app id, the current user id and an entity id
 * to the building-list endpoint. Every outcome goes through onInteractionSuccess or
 * onInteractionFail, which forward to the view and hide loading.
 */
package com.jh.einfo.settledIn.presenter;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.settledIn.contractor.ContractorManagerContract;
import com.jh.einfo.settledIn.net.req.GetPharmacisReq;
import com.jh.einfo.settledIn.net.resp.ContractorListDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

public class ContractorManagerWeakPresenter extends BaseWeakPresenter<ContractorManagerContract.View> {

    /**
     * Set only by the one-argument constructor. None of the methods here check it for null.
     */
    ContractorManagerContract.View view;

    public ContractorManagerWeakPresenter() {

    }

    public ContractorManagerWeakPresenter(ContractorManagerContract.View rootView) {
        view = rootView;
    }


    /**
     * Reports a failure when entityId is null or empty, so the refresh indicator is finished.
     * pagerIndex is not sent.
     */
    public void loadData(String entityId, int pagerIndex) {
        if(!TextUtils.isEmpty(entityId)){
            view.showLoading();
            GetPharmacisReq req = new GetPharmacisReq(AppSystem.getInstance().getAppId(),
                    ContextDTO.getCurrentUserId(), entityId);
            HttpRequestUtils.postHttpData(req, HttpUtils.getBuildingList(), new ICallBack<ContractorListDto>() {
                @Override
                public void success(ContractorListDto obj) {
                    // Success needs a non-null response, a true flag and non-null data. Anything
                    // else is reported as a failure with an empty message.
                    if(obj != null && obj.isSuccess() && obj.getData() != null){
                        onInteractionSuccess(obj.getData());
                    }else{
                        onInteractionFail("",false);
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    // A transport failure is also passed with isNoNetWork false. errMsg is
                    // therefore not shown as a message and only reaches view.onInteractionFail.
                    onInteractionFail(errMsg,false);
                }
            }, ContractorListDto.class);
        }else{
            onInteractionFail("",false);
        }
    }

    /**
     * A null list leaves loading visible and notifies nothing.
     */
    public void onInteractionSuccess(List<ContractorListDto.Contractor> dataBean) {
        if (dataBean != null) {
            view.onInteractionSuccess(dataBean);
            view.hideLoading();
        }
    }

    public void onInteractionFail(String errorMsg, boolean isNoNetWork) {
        if(isNoNetWork){
            view.showMessage(errorMsg);
        }
        view.onInteractionFail(errorMsg, isNoNetWork);
        view.hideLoading();
    }

    @Override
    public void onDestory() {

    }

}
