package com.jh.liveinterface.utils;

import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.verification.ReqFluoriteLive;
import com.jh.liveinterface.verification.ResFluoritePlayUrlDto;

/**
 * Asks the server for the play address of a fluorite (EZVIZ) camera channel; the server holds the
 * account token. A reply without an address means the live has expired (success with null).
 */
public class FluoriteLiveUtils {

    public static String getLiveTokenUrl() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Pelmedor.AMP.Store.SV.LiveVerificationSV.svc/GetFluoriteLiveUrl";
    }

    public static void getLiveToken(ReqFluoriteLive req, final FluoriteLiveRequestInterface callback) {
        HttpRequestUtils.postHttpData(req, getLiveTokenUrl(), new ICallBack<ResFluoritePlayUrlDto>() {
            @Override
            public void success(ResFluoritePlayUrlDto res) {
                if (callback == null) {
                    return;
                }
                if (res != null && res.isIsSuccess()) {
                    callback.verificationRequestSuccess(res.getData());
                } else {
                    callback.verificationRequestFailed(res == null ? "" : res.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    callback.verificationRequestFailed(errMsg);
                }
            }
        }, ResFluoritePlayUrlDto.class);
    }

    public interface FluoriteLiveRequestInterface {

        /** @param dataBean the play address; null when the live has expired */
        void verificationRequestSuccess(ResFluoritePlayUrlDto.DataBean dataBean);

        void verificationRequestFailed(String errorMsg);
    }
}
