/*
 * Fetches and saves an elevator's basic information and the option lists its form needs,
 * forwarding each outcome to IElevatorBasicPresenterCallBack. Each method posts one request
 * through HttpRequestUtils and handles the reply asynchronously. callBack is dereferenced without
 * a null check, so getPresenterCallback must have set it before any reply arrives. The handlers
 * differ in how they report: some stay silent on an unsuccessful or empty reply, while others
 * always produce a success or a failure.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IElevatorBasicPresenterCallBack;
import com.jh.einfo.settledIn.net.req.ReqElevatorTypeBean;
import com.jh.einfo.settledIn.net.req.ReqGetBuildListBean;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.entity.req.ReqSaveBasicByEMBean;
import com.jh.einfo.settledIn.net.req.ReqgetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResElevatorTypeBean;
import com.jh.einfo.settledIn.net.resp.ResGetBasicBean;
import com.jh.einfo.settledIn.net.resp.ResGetBuildListBean;
import com.jh.einfo.settledIn.net.resp.ResGetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class ElevatorBasicInformationModel extends BaseModel {

    private IElevatorBasicPresenterCallBack callBack ;
    public ElevatorBasicInformationModel(IBasePresenterCallback pBasePresenterCallback) {
        super(pBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Casts the shared presenter callback; a presenter that does not implement
        // IElevatorBasicPresenterCallBack causes a ClassCastException here.
        callBack = (IElevatorBasicPresenterCallBack) mBasePresenterCallback;
    }

    /**
     * Posts code s with the fixed values 1 and 20, and skips the request entirely when s is null
     * or empty. Only a successful reply is reported; an unsuccessful reply or a transport failure
     * reaches the presenter as no callback at all.
     */
    public void getElevatorType(String s) {
        if (!TextUtils.isEmpty(s)) {
            ReqElevatorTypeBean req = new ReqElevatorTypeBean(s, 1, 20);
            HttpRequestUtils.postHttpData(req, HttpUtils.GetSecondTypesByCode(), new ICallBack<ResElevatorTypeBean>() {
                @Override
                public void success(ResElevatorTypeBean o) {
                    if(o != null && o.isIsSuccess()){
                        callBack.getElevatorType(o);
                    }
                }

                @Override
                public void fail(String s, boolean b) {

                }
            }, ResElevatorTypeBean.class);
        }
    }

    /**
     * A null request is ignored and produces no callback. A null or unsuccessful reply is reported
     * with the fixed save-failure text, while a transport failure passes the library's message
     * through unchanged.
     */
    public void saveBasicByEM(ReqSaveBasicByEMBean req){
        if(req != null){
            HttpRequestUtils.postHttpData(req, HttpUtils.saveBasicByEM(), new ICallBack<ResSaveByEMBean>() {
                @Override
                public void success(ResSaveByEMBean o) {
                    if(o != null && o.isIsSuccess()){
                        callBack.saveBasicByEMSuccess(o);
                    }else{
                        callBack.saveBasicByEMFail("保存数据失败");
                    }
                }

                @Override
                public void fail(String s, boolean b) {
                    callBack.saveBasicByEMFail(s);
                }
            }, ResSaveByEMBean.class);
        }
    }

    /**
     * Reports success only when the reply exists and isSuccess is true. Any other reply produces
     * no callback, while transport failures go to getBuildListFail.
     */
    public void getBuildingList(ReqGetBuildListBean req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.getBuildingList(), new ICallBack<ResGetBuildListBean>() {
            @Override
            public void success(ResGetBuildListBean o) {
                if(o != null){
                    if(o.isSuccess()){
                        callBack.getBuildListSuccess(o);
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                callBack.getBuildListFail(s);
            }
        }, ResGetBuildListBean.class);
    }

    /**
     * Every outcome produces exactly one callback: success, the server message for an unsuccessful
     * reply, the fixed load-failure text for a null reply, or the transport error.
     */
    public void getSecondTypesByCode(ReqgetSecondTypesByCodeBean req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.GetSecondTypesByRelationId(), new ICallBack<ResGetSecondTypesByCodeBean>() {
            @Override
            public void success(ResGetSecondTypesByCodeBean o) {
                if (o != null) {
                    if(o.isIsSuccess()){
                        callBack.getSecondTypesByCodeSuccess(o);
                    }else{
                        callBack.getSecondTypesByCodeFail(o.getMessage() );
                    }
                }else{
                    callBack.getSecondTypesByCodeFail("加载数据失败");
                }
            }

            @Override
            public void fail(String s, boolean b) {
                callBack.getSecondTypesByCodeFail(s);
            }
        }, ResGetSecondTypesByCodeBean.class);
    }

    /**
     * A successful reply whose data is null produces no callback. A null or unsuccessful reply
     * reports the fixed fetch-failure text, and only the data part of a good reply is forwarded.
     */
    public void getBasicByEM(ReqGetElevatorStatusListBean req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.getBasicByEM(), new ICallBack<ResGetBasicBean>() {
            @Override
            public void success(ResGetBasicBean o) {
                if(o != null && o.isIsSuccess()){
                    if(o.getData() != null){
                        callBack.getBasicByEMSuccess(o.getData());
                    }
                }else {
                    callBack.getBasicByEMFail("获取数据失败");
                }
            }

            @Override
            public void fail(String s, boolean b) {
                callBack.getBasicByEMFail(s);
            }
        },ResGetBasicBean.class);
    }
}
