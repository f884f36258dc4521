/*
 * Posts one request for vertical menu data, built from the caller's ids plus the app id and last
 * user id. A successful response goes to ManageVerticalView's onGetMenuVerticalSuccess, and a
 * transport or server failure goes to onManageFail.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.network.requestbody.RequestManager;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageNormal;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.view.ManageVerticalView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class ManageVerticalPresenter {
    private Context context;
    private ManageVerticalView view;

    public ManageVerticalPresenter(Context context, ManageVerticalView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Each argument is copied onto the request unchanged; the app id and user id come from the
     * global app system and login service, not from the caller.
     */
    public void getMenu(String SID, String FWID, String storeId, String orgId, String FWSID, int scode) {
        RequestManager requestManagerBean = new RequestManager();
        requestManagerBean.setAppId(AppSystem.getInstance().getAppId());
        requestManagerBean.setUserId(ILoginService.getIntance().getLastUserId());
        requestManagerBean.setOrgId(orgId);
        requestManagerBean.setSID(SID);
        requestManagerBean.setFWID(FWID);
        requestManagerBean.setFWSID(FWSID);
        requestManagerBean.setStoreId(storeId);
        requestManagerBean.setScode(scode);
        HttpRequestUtils.postHttpData(requestManagerBean, HttpUrls.requestVerticalAreaTypes, new ICallBack<ResponseManageNormal>() {
            @Override
            public void success(ResponseManageNormal xxxCallbackBean) {
                // A null response, or one whose isSuccess is false, reaches neither view method,
                // so the view hears nothing in that case.
                if (xxxCallbackBean != null && xxxCallbackBean.isSuccess()) {
                    view.onGetMenuVerticalSuccess(xxxCallbackBean);
                }
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                view.onManageFail(isNetError, errorType);
            }
        }, ResponseManageNormal.class);
    }
}
