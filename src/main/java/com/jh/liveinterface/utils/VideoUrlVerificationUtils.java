/*
 * Builds the CheckSocket endpoint from the configured IuStoreAddress and posts the device request
 * there. The reply is mapped onto a two-method callback: success only with a usable address,
 * otherwise failure with the server message, an empty string or the transport error.
 */
package com.jh.liveinterface.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.verification.ReqVideoUrlVerification;

/**
 * 向直播服务校验设备（mac、通道号）并取回可播放的地址
 */
public class VideoUrlVerificationUtils {

    /** 取播放地址的服务 */
    public static String getCheckSocketUrl() {
        // The service path is appended directly to the configured base, so that base must end with
        // a path separator.
        return AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Pelmedor.AMP.Store.SV.LiveVerificationSV.svc/CheckSocket";
    }

    /**
     * 校验设备并取播放地址；结果在主线程回调。服务端没有给出地址也按失败处理。
     */
    public static void checkSocket(ReqVideoUrlVerification req, final VerificationRequestInterface callback) {
        // ResVideoUrl.class is the type HttpRequestUtils parses the reply into.
        HttpRequestUtils.postHttpData(req, getCheckSocketUrl(), new ICallBack<ResVideoUrl>() {
            @Override
            public void success(ResVideoUrl res) {
                // With a null callback the request is still sent and its reply is dropped.
                if (callback == null) {
                    return;
                }
                if (res != null && res.IsSuccess && !TextUtils.isEmpty(res.Data)) {
                    callback.verificationRequestSuccess(res.Data);
                } else {
                    // A null reply is reported as an empty message, not null.
                    callback.verificationRequestFailed(res == null ? "" : res.Message);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    // Transport failures pass errMsg through; isNoNetWork is not forwarded.
                    callback.verificationRequestFailed(errMsg);
                }
            }
        }, ResVideoUrl.class);
    }

    /**
     * 取播放地址的结果
     */
    public interface VerificationRequestInterface {

        void verificationRequestSuccess(String videoUrl);

        void verificationRequestFailed(String errorMsg);
    }

    /** 服务端的回复：Data为播放地址 */
    public static class ResVideoUrl {
        public boolean IsSuccess;
        public String Message;
        public String Data;
    }
}
