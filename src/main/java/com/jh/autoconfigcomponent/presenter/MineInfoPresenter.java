/*
 * Loads the user's own store list, a store's sign-in index data and the user's role in an
 * organization. Each is an independent HTTP post whose result goes straight to InfoNetView. All
 * three put the app id and last user id on the request. No callback checks the response for null
 * or success, so InfoNetView gets raw results and must do that itself.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.network.requestbody.ReqStoreSelfList;
import com.jh.autoconfigcomponent.network.requestbody.RequestRoleInfo;
import com.jh.autoconfigcomponent.network.requestbody.RequestStoreSignInfo;
import com.jh.autoconfigcomponent.network.responsebody.ResponseRoleInfoByOrgId;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStore;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStoreSignInfo;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.view.InfoNetView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolinterface.model.ResChangeStore;

public class MineInfoPresenter {
    private Context context;
    private InfoNetView infoNetView;

    public MineInfoPresenter(Context context, InfoNetView infoNetView) {
        this.context = context;
        this.infoNetView = infoNetView;
    }

    public void getStoreInfo() {
        ReqStoreSelfList reqStoreBean = new ReqStoreSelfList();
        reqStoreBean.setAppId(AppSystem.getInstance().getAppId());//应用id
        // Type 0 and entry 1 are fixed query values sent with every store list request.
        reqStoreBean.setType(0);
        // The account and user id are read from the login service at call time, so the list
        // follows whoever is logged in at that moment.
        reqStoreBean.setUserAccount(ILoginService.getIntance().getAccount());//用户账号
        reqStoreBean.setUserId(ILoginService.getIntance().getLastUserId());
        reqStoreBean.setEntry(1);
        HttpRequestUtils.postHttpData(reqStoreBean, HttpUrls.requestStore, new ICallBack<ResponseStore>() {
            @Override
            public void success(ResponseStore xxxCallbackBean) {
                infoNetView.onStoreSuccess(xxxCallbackBean);
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                // Failure callbacks pass isNetError first and the error type second, the reverse
                // of the order in which the network callback receives them.
                infoNetView.onStoreFail(isNetError,errorType);
            }
        }, ResponseStore.class);
    }

    /**
     * The ordId argument is sent as the organization id.
     */
    public void getStoreSignInfo(String storeId, String ordId,String FWSID) {
        RequestStoreSignInfo tempStoreSignInfoNotify = new RequestStoreSignInfo();
        tempStoreSignInfoNotify.setStoreId(storeId);
        tempStoreSignInfoNotify.setFWSID(FWSID);
        tempStoreSignInfoNotify.setOrgId(ordId);
        tempStoreSignInfoNotify.setAppId(AppSystem.getInstance().getAppId());
        tempStoreSignInfoNotify.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(tempStoreSignInfoNotify, HttpUrls.getStoreIndexData, new ICallBack<ResponseStoreSignInfo>() {
            @Override
            public void success(ResponseStoreSignInfo xxxCallbackBean) {
                infoNetView.onSignSuccess(xxxCallbackBean);
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                infoNetView.onSigntFail(isNetError,errorType);
            }
        }, ResponseStoreSignInfo.class);
    }

    /**
     * temStoreInfo is not sent to the server. It is captured by the callback and handed back with
     * the role result, so the view can tie the role to the store the lookup was made for.
     */
    public void getRoleInfo(String roleTypeClient, String operId, String orgId,ResChangeStore.DataBean temStoreInfo) {
        RequestRoleInfo requestStoreSignInfo = new RequestRoleInfo();
        requestStoreSignInfo.setRoleTypeClient(roleTypeClient);
        requestStoreSignInfo.setOperId(operId);
        requestStoreSignInfo.setOrgId(orgId);
        requestStoreSignInfo.setAppId(AppSystem.getInstance().getAppId());
        requestStoreSignInfo.setUserId(ILoginService.getIntance().getLastUserId());
        // The anonymous callback can capture temStoreInfo because the parameter is effectively
        // final.
        HttpRequestUtils.postHttpData(requestStoreSignInfo, HttpUrls.GETROLEBYUSERIDANDORGID, new ICallBack<ResponseRoleInfoByOrgId>() {
            @Override
            public void success(ResponseRoleInfoByOrgId xxxCallbackBean) {
                infoNetView.onRoleSuccess(xxxCallbackBean,temStoreInfo);
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                infoNetView.onRoletFail(isNetError,errorType);
            }
        }, ResponseRoleInfoByOrgId.class);
    }


}
