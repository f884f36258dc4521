/*
 * Fetches the advert list for one fixed ad page and reports each ad view as a statistics hit; both
 * are HTTP posts whose results go to AdvertNetView. Each request wraps its fields in an inner dto
 * bean. Both share the same product type, page code and client type, which are written as literals
 * in both methods.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.network.requestbody.RequestAdver;
import com.jh.autoconfigcomponent.network.requestbody.RequestAdverBean;
import com.jh.autoconfigcomponent.network.requestbody.RequestStatistics;
import com.jh.autoconfigcomponent.network.requestbody.RequestStatisticsBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseAdver;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStatistics;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.view.AdvertNetView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.hardware.HardwareInfo;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MineAdvertPresenter {
    private Context context;
    private AdvertNetView advertView;

    public MineAdvertPresenter(Context context, AdvertNetView advertView) {
        this.context = context;
        this.advertView = advertView;
    }

    public void getAdaver() {
        RequestAdver requestAdvertBean = new RequestAdver();
        RequestAdverBean rbean = new RequestAdverBean();
        rbean.setAppId(AppSystem.getInstance().getAppId());
        // isAnon is the inverse of the login state, so a logged-out user is sent as anonymous.
        rbean.setIsAnon(!ILoginService.getIntance().isUserLogin());
        rbean.setProductType(28);//产品类型
        rbean.setAdPageCode("a00010");//广告页面代码
        rbean.setClientType("android");//客户端类型
        // The user id here comes from ContextDTO, while the other presenters use the login
        // service's last user id.
        rbean.setUserId(ContextDTO.getCurrentUserId());
        requestAdvertBean.setDto(rbean);
        HttpRequestUtils.postHttpData(requestAdvertBean, HttpUrls.requestAdverList, new ICallBack<ResponseAdver>() {
            @Override
            public void success(ResponseAdver xxxCallbackBean) {
                // The view may be null, in which case the result is dropped; success forwards the
                // response without checking it.
                if (advertView != null) {
                    advertView.onAdvertSuccess(xxxCallbackBean);
                }
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                if (advertView != null) {
                    advertView.onAdvertFail(isNetError, errorType);
                }
            }
        }, ResponseAdver.class);
    }

    /**
     * Reports one ad event for adId at position pos; the device id is built from the context
     * passed here, not from the stored one.
     */
    public void adverStatistics(Context context, String adId, int pos) {
        RequestStatistics requestStatisticsBean = new RequestStatistics();
        RequestStatisticsBean rsbean = new RequestStatisticsBean();
        rsbean.setADId(adId);
        rsbean.setAdPageCode("a00010");
        rsbean.setAdPosition(pos);
        rsbean.setAppId(AppSystem.getInstance().getAppId());
        rsbean.setDeviceId(getAdDeviceId(context));
        rsbean.setIsAnon(!ILoginService.getIntance().isUserLogin());
        rsbean.setProductType(28);
        rsbean.setClientType("android");
        // The visit type is fixed at 1 for every report sent by this method.
        rsbean.setVisitType(1);
        rsbean.setUserId(ContextDTO.getCurrentUserId());
        requestStatisticsBean.setDto(rsbean);
        HttpRequestUtils.postHttpData(requestStatisticsBean, HttpUrls.requestStatistics, new ICallBack<ResponseStatistics>() {
            @Override
            public void success(ResponseStatistics xxxCallbackBean) {
                if (advertView != null) {
                    advertView.onStatisticsSuccess(xxxCallbackBean);
                }
            }

            @Override
            public void fail(String errorType, boolean isNetError) {
                if (advertView != null) {
                    advertView.onStatisticsFail(isNetError, errorType);
                }
            }
        }, ResponseStatistics.class);
    }

    /**
     * Joins the hardware device id and the MAC address with an underscore; for example, device id
     * abc and MAC m1 give abc_m1.
     */
    private static String getAdDeviceId(Context context) {
        HardwareInfo info = new HardwareInfo(context);
        return info.getDeviceId() + "_" + info.getMacAddress();
    }
}
