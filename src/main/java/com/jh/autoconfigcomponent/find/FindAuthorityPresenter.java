/*
 * Runs the two authority requests for the find screen and reports their results to a
 * FindAuthorityView. getAuthority checks whether the logged-in user has the role that unlocks the
 * government menu and caches the answer under "g_menu_authority". getStoreInfoForAuthority fetches
 * store info for a store id. Both post through HttpRequestUtils and answer only through the view
 * callbacks, and each callback is skipped when the view is null.
 */
package com.jh.autoconfigcomponent.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolinterface.model.StoreInfoForAuthorityRequest;

public class FindAuthorityPresenter {
    private Context context;
    private FindAuthorityView view;


    public FindAuthorityPresenter(Context context, FindAuthorityView view){
        this.context = context;
        this.view = view;
    }

    /**
     * Without a login, the login screen is started with NEW_TASK from the application context, and
     * no callback is made.
     */
    public void getAuthority() {
        if (!ILoginService.getIntance().isUserLogin()) {
            AppSystem.getInstance().getContext().startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // The org id is taken from the "precisecom" preferences first, then the login org,
            // then the orgId entry of appId.xml in assets, with the constant below as the last
            // fallback. A login org equal to that constant counts as missing.
            String orgId = context.getSharedPreferences("precisecom",
                    Context.MODE_PRIVATE).getString("orgId", "");
            if (TextUtils.isEmpty(orgId)) {
                if (ContextDTO.getInstance() != null) {
                    orgId = ContextDTO.getInstance().getLoginOrg();
                }
                if (TextUtils.isEmpty(orgId) || orgId.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                    orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId");
                    if (TextUtils.isEmpty(orgId)) {
                        orgId = "00000000-0000-0000-0000-000000000000";
                    }
                }
            }
            // The user id is the last one logged in, read at request time.
            String useId = ILoginService.getIntance().getLastUserId();
            ReqGetRole reqGetRole = new ReqGetRole(orgId, useId, AppSystem.getInstance().getAppId());
            HttpRequestUtils.postHttpData(reqGetRole, HttpUrls.getRoleUrl(),
                    new ICallBack<ResGetRole>() {
                        @Override
                        public void success(ResGetRole obj) {
                            // A successful reply that has the role writes "1" and reports success.
                            // A successful reply with no content or no role writes "0" and reports
                            // failure, so later screens skip the request. An unsuccessful reply
                            // writes nothing and reports a non-network failure, so the next check
                            // asks the server again.
                            if (obj != null && obj.getIsSuccess()) {
                                if (obj.getContent() != null && obj.getContent().getHasRole()) {
                                    SharedPreferencesUtil.getInstance().putString("g_menu_authority", "1");
                                    if(view != null){
                                        view.onAuthoritySuccess();
                                    }
                                }else{
                                    SharedPreferencesUtil.getInstance().putString("g_menu_authority", "0");
                                    if(view != null){
                                        view.onAuthorityFail(false, "");
                                    }
                                }
                            }else{
                                if(view != null){
                                    view.onAuthorityFail(false, "");
                                }
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            if(view != null){
                                view.onAuthorityFail(isNoNetWork, errMsg);
                            }
                        }
                    }, ResGetRole.class);
        }
    }

    public void getStoreInfoForAuthority(String storeId){
        getStoreInfoForAuthority(storeId, "");
    }

    /**
     * type is sent only when non-empty; the one-argument overload never sends it. An empty storeId
     * sends no request and is reported at once as a non-network failure with an empty message.
     */
    public void getStoreInfoForAuthority(String storeId, String type){
        if(TextUtils.isEmpty(storeId)){
            if(view != null){
                view.onAuthorityChangeStoreFail(false, "");
            }
            return;
        }
        StoreInfoForAuthorityRequest request = new StoreInfoForAuthorityRequest();
        request.setStoreId(storeId);
        request.setUserId(ILoginService.getIntance().getLastUserId());
        if(!TextUtils.isEmpty(type)) {
            request.setType(type);
        }
        request.setAppId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(request, HttpUrls.getStoreInfoForAuthority(), new ICallBack<StoreInfoForAuthority>() {

            @Override
            public void success(StoreInfoForAuthority response) {
                if(view != null){
                    // Unlike getAuthority, nothing is cached here; a null or unsuccessful reply is
                    // reported as a non-network failure with an empty message.
                    if(response != null && response.isSuccess()){
                        view.onAuthorityChangeStoreSuccess(response);
                    }else{
                        view.onAuthorityChangeStoreFail(false, "");
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(view != null){
                    view.onAuthorityChangeStoreFail(isNoNetWork,errMsg);
                }
            }
        }, StoreInfoForAuthority.class);
    }
}
