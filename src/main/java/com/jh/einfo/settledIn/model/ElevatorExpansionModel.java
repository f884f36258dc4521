/*
 * Saves and loads an elevator's extended information and fetches the brand and purpose option
 * lists, forwarding results to IElevatorExpansionPresenterCallBack. Each method posts
 * asynchronously through HttpRequestUtils. mCallBack is used without a null check, so
 * getPresenterCallback must have set it before replies arrive.
 */
package com.jh.einfo.settledIn.model;

import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IElevatorExpansionPresenterCallBack;
import com.jh.einfo.settledIn.net.req.ReqElevatorTypeBean;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.req.ReqSaveExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorBrandBean;
import com.jh.einfo.settledIn.net.resp.ResGetExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class ElevatorExpansionModel extends BaseModel {

    private IElevatorExpansionPresenterCallBack mCallBack;

    public ElevatorExpansionModel(IBasePresenterCallback pBasePresenterCallback) {
        super(pBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallBack = (IElevatorExpansionPresenterCallBack) mBasePresenterCallback;
    }

    /**
     * A null or unsuccessful reply is reported with the fixed save-failure text, while a transport
     * failure forwards the library's message.
     */
    public void saveExtendByEM(ReqSaveExtendByEMBean req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.saveExtendByEM(), new ICallBack<ResSaveByEMBean>() {
            @Override
            public void success(ResSaveByEMBean o) {
                if (o != null && o.isIsSuccess()) {
                    mCallBack.saveExtendByEMSuccess(o);
                } else {
                    mCallBack.saveExtendByEMFail("保存数据失败");
                }
            }

            @Override
            public void fail(String s, boolean b) {
                mCallBack.saveExtendByEMFail(s);
            }
        }, ResSaveByEMBean.class);
    }

    /**
     * The brand and purpose lists come from the same GetSecondTypesByCode endpoint with the fixed
     * values 1 and 20; only the code string differs. An unsuccessful reply reports nothing, while
     * transport failures reach getElevatorBrandFail.
     */
    public void getElevatorBrand(String breand) {
        ReqElevatorTypeBean Bean = new ReqElevatorTypeBean(breand, 1, 20);
        HttpRequestUtils.postHttpData(Bean,HttpUtils.GetSecondTypesByCode(),new ICallBack<ResGetElevatorBrandBean>() {
            @Override
            public void success(ResGetElevatorBrandBean o) {
                if(o != null && o.isSuccess()){
                    mCallBack.getElevatorBrandSuccess(o);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                mCallBack.getElevatorBrandFail(s);
            }
        },ResGetElevatorBrandBean.class);
    }

    /**
     * Same request shape as getElevatorBrand, but results go to the purpose callbacks. As with
     * brands, an unsuccessful reply produces no callback.
     */
    public void getElevatorPurps(String s) {
        ReqElevatorTypeBean req = new ReqElevatorTypeBean(s,1,20);
        HttpRequestUtils.postHttpData(req,HttpUtils.GetSecondTypesByCode(),new ICallBack<ResGetElevatorBrandBean>() {
            @Override
            public void success(ResGetElevatorBrandBean o) {
                if(o != null && o.isSuccess()){
                    mCallBack.getElevatorPurpsSuccess(o);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                mCallBack.getElevatorPurpsFail(s);
            }
        },ResGetElevatorBrandBean.class);
    }

    /**
     * Only non-null data is forwarded, so a successful reply without data produces no callback. A
     * null or unsuccessful reply reports the fixed fetch-failure text.
     */
    public void GetExtendByEM(ReqGetElevatorStatusListBean req){
        HttpRequestUtils.postHttpData(req,HttpUtils.getExtendByEM(),new ICallBack<ResGetExtendByEMBean>() {
            @Override
            public void success(ResGetExtendByEMBean o) {
                if(o != null && o.isIsSuccess()){
                    if(o.getData() != null){
                        mCallBack.GetExtendByEMSuccess(o.getData());
                    }
                }else{
                    mCallBack.GetExtendByEMFail("获取数据失败");
                }
            }
            @Override
            public void fail(String s, boolean b) {
                mCallBack.GetExtendByEMFail(s);
            }
        },ResGetExtendByEMBean.class);

    }
}
