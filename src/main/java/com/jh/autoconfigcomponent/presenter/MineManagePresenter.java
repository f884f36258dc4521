/*
 * Reads the user's manage menu, fetches its resources and saves it, using three HTTP posts whose
 * results go to ManageGetView; every failure is routed to one onManageFail method. getMenuSrc
 * takes a RequestManagerSave, the same type that saveMenu posts, and copies its ids onto a fresh
 * request. A private helper works out the organization id from the login state, stored
 * preferences, the login context and an asset file, in that order.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jh.autoconfigcomponent.network.requestbody.RequestManager;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerSave;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManage;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageSrc;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.view.ManageGetView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MineManagePresenter {
    private Context context;
    private ManageGetView getView;

    public MineManagePresenter(Context context, ManageGetView getView) {
        this.context = context;
        this.getView = getView;
    }

    /**
     * Sends the caller's ids with the app id and last user id; a null or unsuccessful response is
     * dropped without any view call.
     */
    public void getMenu(String SID, String FWID, String storeId, String orgId, String FWSID) {
        RequestManager requestManagerBean = new RequestManager();
        requestManagerBean.setAppId(AppSystem.getInstance().getAppId());
        requestManagerBean.setUserId(ILoginService.getIntance().getLastUserId());
        requestManagerBean.setOrgId(orgId);
        requestManagerBean.setSID(SID);
        requestManagerBean.setFWID(FWID);
        requestManagerBean.setFWSID(FWSID);
        requestManagerBean.setStoreId(storeId);
        HttpRequestUtils.postHttpData(requestManagerBean, HttpUrls.requestAreaTypes, new ICallBack<ResponseManage>() {
            @Override
            public void success(ResponseManage xxxCallbackBean) {
                if (xxxCallbackBean != null && xxxCallbackBean.isSuccess()) {
                    getView.onGetMenuManageSuccess(xxxCallbackBean);
                }
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                getView.onManageFail(isNetError, errorType);
            }
        }, ResponseManage.class);
    }

    public void getMenuSrc(RequestManagerSave bean) {
        RequestManager requestManagerBean = new RequestManager();
        requestManagerBean.setAppId(AppSystem.getInstance().getAppId());
        requestManagerBean.setUserId(ILoginService.getIntance().getLastUserId());
        requestManagerBean.setOrgId(bean.getOrgId());
        requestManagerBean.setSID(bean.getSID());
        requestManagerBean.setFWID(bean.getFWID());
        requestManagerBean.setFWSID(bean.getFWSID());
        requestManagerBean.setStoreId(bean.getStoreId());
        // midType is the one field sent here that getMenu does not send.
        requestManagerBean.setMidType(bean.getMidType());
        // The response is parsed as ResponseManageSrc and passed on under the same null and
        // success check as getMenu.
        HttpRequestUtils.postHttpData(requestManagerBean, HttpUrls.requestAreaSrc, new ICallBack<ResponseManageSrc>() {
            @Override
            public void success(ResponseManageSrc xxxCallbackBean) {
                if (xxxCallbackBean != null && xxxCallbackBean.isSuccess()) {
                    getView.onGetMenuManageSrcSuccess(xxxCallbackBean);
                }
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                getView.onManageFail(isNetError, errorType);
            }
        }, ResponseManageSrc.class);
    }

    /**
     * The caller's request object is changed in place: its user id and app id are overwritten
     * before it is posted.
     */
    public void saveMenu(RequestManagerSave request) {
        //设置用户Id
        request.setUserId(ILoginService.getIntance().getLastUserId());
        //设置应用Id
        request.setAppId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(request, HttpUrls.requestSaveTypes, new ICallBack<ResponseManage>() {
            @Override
            public void success(ResponseManage xxxCallbackBean) {
                if (xxxCallbackBean != null && xxxCallbackBean.isSuccess()) {
                    getView.onSaveMenuManageSuccess(xxxCallbackBean);
                } else {
                    // Unlike the two read methods, a null or unsuccessful save is still reported,
                    // as a non-network failure with an empty error type.
                    getView.onManageFail(false,"");
                }
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                getView.onManageFail(isNetError, errorType);
            }
        }, ResponseManage.class);
    }

    /**
     * 获取企业id方法
     * 1.登录状态=true
     * <p> 1.1 首先获取preference中保存的企业id
     * <p> 1.2 若id无值，则通过登录模块获取当前门店的企业id
     * <p> 1.3 若id无值，则获取appId.xml配置的企业id
     * 2.登录状态=false
     * <p> 2.1 获取appId.xml配置的企业id
     *
     * @return 企业id
     */
    private String getOrgId() {
        String orgId;
        if (!ILoginService.getIntance().isUserLogin()) { //2.1 用户未登录
            // When logged out, the login screen is opened and the asset value is returned at once,
            // even if empty. FLAG_ACTIVITY_NEW_TASK lets the start work even when the AppSystem
            // context is not an Activity.
            AppSystem.getInstance().getContext().startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
            return orgId;
        } else {
            //1.1 用户处于已登录
            SharedPreferences sharedPreferences = context.getSharedPreferences("precisecom", Context.MODE_PRIVATE);
            // Reads key orgId from the preferences file precisecom; a non-empty stored value is
            // returned as is, without the all-zero check below.
            orgId = sharedPreferences.getString("orgId", "");
            if (TextUtils.isEmpty(orgId)) { /** 表示 SharedPreferences 中 不存在orgId*/
                /** 当前企业编号 通过 登录用户组的 ContextDTO.getInstance().getLoginOrg() 获取*/
                if (null != ContextDTO.getInstance()) {
                    orgId = ContextDTO.getInstance().getLoginOrg();
                }
                // An empty login org or the all-zero id both fall through to the orgId entry of
                // appId.xml.
                if (TextUtils.isEmpty(orgId) || orgId.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                    orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
                    if (TextUtils.isEmpty(orgId)) {
                        // An empty result becomes the all-zero id only on this logged-in path, so
                        // a logged-in caller never gets an empty or null value back.
                        orgId = "00000000-0000-0000-0000-000000000000";
                    }
                }
            }
        }
        return orgId;
    }
}
