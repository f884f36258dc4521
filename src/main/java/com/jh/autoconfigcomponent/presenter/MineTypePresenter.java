/*
 * Requests the type list for one store and role, and passes the raw result to TypeNetView. The
 * store, role and client type are packed into a single pipe-separated string rather than sent as
 * separate request fields.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.network.requestbody.RequestType;
import com.jh.autoconfigcomponent.network.responsebody.ResponseType;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.view.TypeNetView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MineTypePresenter {
    private Context context;
    private TypeNetView typeView;

    public MineTypePresenter(Context context, TypeNetView typeView) {
        this.context = context;
        this.typeView = typeView;
    }

    /**
     * @param SID        业务服务标识码
     * @param FWID       功能ID
     * @param storeId    门店
     * @param roleType   角色编号
     * @param clientType 客户端类型
     * @param FWSID      业务处理服务标识
     */
    public void getType(String SID, String FWID, String storeId, String roleType, String clientType, String FWSID) {
        RequestType requestType = new RequestType();
        requestType.setAppId(AppSystem.getInstance().getAppId());
        requestType.setUserId(ILoginService.getIntance().getLastUserId());
        requestType.setSID(SID);
        requestType.setFWID(FWID);
        requestType.setFWSID(FWSID);
        // Pairs are written as key=value and joined by |, for example
        // userId=u1|appId=a1|shopId=s1|roleType=r2|DataType=c3; a null argument is appended as the
        // text null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("userId=").append(ILoginService.getIntance().getLastUserId())
                .append("|").append("appId=").append(AppSystem.getInstance().getAppId())
                .append("|").append("shopId=").append(storeId)
                .append("|").append("roleType=").append(roleType).
                append("|").append("DataType=").append(clientType);
        // storeId, roleType and clientType reach the server only inside this string, while the
        // user id and app id are sent both here and as fields.
        requestType.setJsonStr(buffer.toString());
        HttpRequestUtils.postHttpData(requestType, HttpUrls.requestTypes, new ICallBack<ResponseType>() {
            @Override
            public void success(ResponseType xxxCallbackBean) {
                // Success forwards the response without a null or isSuccess check, and neither
                // callback checks typeView for null.
                typeView.onTypeSuccess(xxxCallbackBean);
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                typeView.onTypeFail(isNetError,errorType);
            }
        }, ResponseType.class);
    }
}
