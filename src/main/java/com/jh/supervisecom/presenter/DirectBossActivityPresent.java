/*
 * Collects report inputs from the view (store and shop ids, free text, image paths, coordinates,
 * labels and an integral type) into a DirectBossActivityModel, then asks it to load problem
 * configuration or submit. Results come back through the GetProblemDataCallBack methods
 * implemented here and go unchanged to the view, cast as GetProblemDataViewCallBack. mModel and
 * mCallback are assigned only in getModel and getViewCallback. Both must therefore have run before
 * any setter, request or result method, or a NullPointerException follows.
 */
package com.jh.supervisecom.presenter;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.supervisecom.bases.BasePresenter;
import com.jh.supervisecom.bases.IBaseViewCallback;
import com.jh.supervisecom.entity.req.DirectBossCommitReq;
import com.jh.supervisecom.entity.resp.GetReportConfigByOperIdRes;
import com.jh.supervisecom.entity.resp.IntegralBaseResp;
import com.jh.supervisecom.model.DirectBossActivityModel;

import java.util.List;

public class DirectBossActivityPresent extends BasePresenter implements DirectBossActivityModel.GetProblemDataCallBack {
    private GetProblemDataViewCallBack mCallback;
    private DirectBossActivityModel mModel;
    public DirectBossActivityPresent(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    public void setStoreAppId(String mStoreAppId) {
        mModel.setStoreAppId(mStoreAppId);
    }

    public void setStoreId(String mStoreId) {
        mModel.setStoreId(mStoreId);
    }

    public void setShopAppId(String mShopAppId) {
        mModel.setShopAppId(mShopAppId);
    }

    public void setSuggestContent(String other_suggest) {
        mModel.setContent(other_suggest);
    }

    public void setImagePath(List<String>imgPath){
        mModel.getImgPath(imgPath);
    }

    public void setLat(String lat) {
        mModel.getLat(lat);
    }

    public void setLng(String lng) {
        mModel.getLng(lng);
    }

    public void submitBossMsg() {
        mModel.submitDirectBossMsg();
    }

    public void setLabelList(List<DirectBossCommitReq.LabelList>labelList){
        mModel.setReqLabelList(labelList);
    }

    /**
     * Stores 0 in the model when getIntegral finds an implementation, and 1 when the lookup
     * returns null.
     */
    public void setIntegralType(){
        if(getIntegral()!=null){
            mModel.setIntegralType(0);
        }else{
            mModel.setIntegralType(1);
        }
    }
    /**
     * Asks the ImplerControl singleton for the implementation registered under
     * IntegralContants.INTEGRALCOMCONTANTS with the name IIntegralInterface and casts it. Being
     * static, it needs no presenter instance.
     */
    public static IIntegralInterface getIntegral() {
        return (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS,
                "IIntegralInterface", null);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if mBaseViewCallback does not implement
        // GetProblemDataViewCallBack.
        mCallback = (GetProblemDataViewCallBack) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // Passing this makes the presenter the model's callback, which is how results reach the
        // four forwarding methods below.
        mModel = new DirectBossActivityModel(this);
    }

    @Override
    public void getProblemDataSuccess(GetReportConfigByOperIdRes obj) {
        mCallback.getProblemDataSuccess(obj);
    }

    @Override
    public void getProblemDataFail(String msg) {
        mCallback.getProblemDataFail(msg);
    }

    @Override
    public void submitBossProblemSuccess(IntegralBaseResp obj) {
        mCallback.submitBossProblemSuccess(obj);
    }

    @Override
    public void submitBossProblemFail(String msg) {
        mCallback.submitBossProblemFail(msg);
    }

    public void getProblemData(){
        mModel.getProblemData();
    }

    public interface GetProblemDataViewCallBack extends IBaseViewCallback{
        void getProblemDataSuccess(GetReportConfigByOperIdRes obj);
        void getProblemDataFail(String msg);
        void submitBossProblemSuccess(IntegralBaseResp obj);
        void submitBossProblemFail(String msg);
    }

    /**
     * The selection of IncidListBean entries for the given dimension id is done by the model's
     * getSuggestDimenId.
     */
    public List<GetReportConfigByOperIdRes.DataBean.IncidListBean> getSpecialSuggest(String dimenId){
        return mModel.getSuggestDimenId(dimenId);
    }
}
