/*
 * Runs the two settlement-entry lookups, the entrance list and the reply-merchant list for a
 * category. Each posts a request stamped with the current app id and the last logged-in user id.
 * Both addresses join the "IuStoreAddress" entry from AddressConfig with a fixed service path. The
 * model keeps no state; the caller's ICallBack receives the parsed response directly.
 */
package com.jh.einfo.settledIn.model;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.net.req.GetReplyStoresReq;
import com.jh.einfo.settledIn.net.req.GetStoreEnterEntrancesReq;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterEntrancesResp;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * model->入驻入口model
 */
public class StoreEnterEntrancesM {
    /**
     * 获取入驻入口列表
     */
    public void GetStoreEnterEntrances(Context context, ICallBack<GetStoreEnterEntrancesResp> cb){
        GetStoreEnterEntrancesReq req=new GetStoreEnterEntrancesReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        // The user id is the last one recorded by the login service, read each time the method is
        // called.
        req.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")+
                        "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateTypeList",
                cb,GetStoreEnterEntrancesResp.class);
    }

    /**
     * 通过分类id获得回复商家列表
     */
    public void getReplyStores(Context context,  int isOneLevel, String levelId,  ICallBack<ResBusinessReplyLists> callback){
        GetReplyStoresReq req=new GetReplyStoresReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ILoginService.getIntance().getLastUserId());
        req.setIsOneLevel(isOneLevel);
        // isOneLevel and levelId together pick the category whose reply merchants are listed;
        // neither is checked before sending.
        req.setLevelId(levelId);

        HttpRequestUtils.postHttpData(req,
                AddressConfig.getInstance().getAddress("IuStoreAddress")+"Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/getCooperBusReplyLists",callback, ResBusinessReplyLists.class);

    }
}
