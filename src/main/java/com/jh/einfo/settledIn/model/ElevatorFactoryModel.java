/*
 * Saves and loads an elevator's factory information, forwarding results to
 * IElevatorFactoryPresenterCallBack. Handlers call it without a null check, so
 * getPresenterCallback must set it before any reply arrives. Both requests are posted
 * asynchronously through HttpRequestUtils.
 */
package com.jh.einfo.settledIn.model;

import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.presenter.IElevatorFactoryPresenterCallBack;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.req.ReqSaveFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResGetFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class ElevatorFactoryModel extends BaseModel {

    private IElevatorFactoryPresenterCallBack mCallBack;

    public ElevatorFactoryModel(IBasePresenterCallback pBasePresenterCallback) {
        super(pBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallBack = (IElevatorFactoryPresenterCallBack) mBasePresenterCallback;
    }

    /**
     * Any reply that is null or not successful is reported with the fixed save-failure text, while
     * transport failures pass the library's message through.
     */
    public void SaveFactoryByEM(ReqSaveFactoryByEMBean req){
        HttpRequestUtils.postHttpData(req, HttpUtils.saveFactoryByEM(), new ICallBack<ResSaveByEMBean>() {
            @Override
            public void success(ResSaveByEMBean o) {
                if(o != null && o.isIsSuccess()){
                    mCallBack.saveFactoryByEMSuccess(o);
                }else {
                    mCallBack.saveFactoryByEMFail("保存数据失败");
                }
            }

            @Override
            public void fail(String s, boolean b) {
                mCallBack.saveFactoryByEMFail(s);
            }
        },ResSaveByEMBean.class);
    }

    /**
     * A successful reply with null data produces no callback at all, so the presenter gets neither
     * success nor failure. Null or unsuccessful replies report the fixed fetch-failure text.
     */
    public void getFactoryByEM(ReqGetElevatorStatusListBean req) {
        HttpRequestUtils.postHttpData(req, HttpUtils.getFactoryByEM(), new ICallBack<ResGetFactoryByEMBean>() {
            @Override
            public void success(ResGetFactoryByEMBean o) {
                if(o != null && o.isIsSuccess()){
                    if(o.getData() != null){
                        mCallBack.getFactoryByEMSuccess(o.getData());
                    }
                }else {
                    mCallBack.getFactoryByEMFail("获取数据失败");
                }
            }

            @Override
            public void fail(String s, boolean b) {
                mCallBack.getFactoryByEMFail(s);
            }
        }, ResGetFactoryByEMBean.class);
    }
}
