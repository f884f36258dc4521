/*
 * Fetches the business reply lists for the logged-in user and hands the response to the
 * presenter's IStoreJoinApplyCallback. The constructor passes the presenter callback to BaseModel,
 * and getPresenterCallback casts it to that interface. getBusinessApplyList then posts the request
 * and forwards whatever comes back.
 */
package com.jh.live.models;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IStoreJoinApplyCallback;
import com.jh.einfo.settledIn.net.req.GetReplyStoresReq;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;

public class StoreJoinApplyModel extends BaseModel {

    /**
     * Null until getPresenterCallback runs. Results of a request made before then are dropped.
     */
    private IStoreJoinApplyCallback mCallback;

    public StoreJoinApplyModel(IBasePresenterCallback pCallback)
    {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback=(IStoreJoinApplyCallback)mBasePresenterCallback;
    }

    /**
     * The endpoint is the address configured under "IuStoreAddress" plus a fixed service path. No
     * success flag is checked, so the listener receives every parsed response as is, possibly
     * null.
     */
    public void getBusinessApplyList(Context context, int isOneLevel, String levelId){
        GetReplyStoresReq req = new GetReplyStoresReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        // The user id comes from the login service's last user id, not from ContextDTO as in the
        // other models.
        req.setUserId(ILoginService.getIntance().getLastUserId());
        req.setIsOneLevel(isOneLevel);
        req.setLevelId(levelId);
        HttpRequestUtils.postHttpData(req,
                AddressConfig.getInstance().getAddress("IuStoreAddress")
                +"Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/getCooperBusReplyLists",
                new ICallBack<ResBusinessReplyLists>() {
            @Override
            public void success(ResBusinessReplyLists obj) {
                if(mCallback!=null){
                    mCallback.successed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback!=null){
                    mCallback.failed(errMsg,isNoNetWork);
                }
            }
        },ResBusinessReplyLists.class);
    }
}
