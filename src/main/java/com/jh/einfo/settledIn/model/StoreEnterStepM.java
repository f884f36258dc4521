/*
 * Requests the settlement step list for a store and category and hands the parsed result straight
 * to the caller's callback. The request carries the app id, the last user id, the category level
 * and the store id, and goes to the step-list service under the "IuStoreAddress" address.
 */
package com.jh.einfo.settledIn.model;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.net.req.GetStoreEnterStepReq;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterStepResp;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * model->入驻步骤
 */
public class StoreEnterStepM {
    /**
     * 获取入驻步骤
     */
    public void GetStoreEnterSteps(int isOneLevel, String levelId, String storeId, ICallBack<GetStoreEnterStepResp> cb){
        GetStoreEnterStepReq req=new GetStoreEnterStepReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ILoginService.getIntance().getLastUserId());
        req.setIsOneLevel(isOneLevel);
        req.setLevelId(levelId);
        req.setStoreId(storeId);
        // The type is always sent as the fixed string "2"; callers have no parameter to change it.
        req.setType("2");
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")+
                        "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateStepList",
                cb,GetStoreEnterStepResp.class);
    }
}
