/* Stand-in for the WeChat open SDK (plain; no WeChat here, payment answers unpaid): com.tencent.mm.opensdk.openapi.IWXAPI. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.eventControler.EventControler;
import com.jh.paymentcomponent.web.wx.sdk.WeiXinPayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat is not installed here: WeChat counts as not installed, and a payment request is answered,
 * on the main thread through the event bus (WeiXinPayResultEvent), with "the user cancelled"
 * (unpaid).
 */
public class IWXAPI {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;

    IWXAPI(Context context, String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isWXAppInstalled() {
        return false;
    }

    public boolean sendReq(PayReq req) {
        final BaseResp resp = new BaseResp();
        resp.errCode = BaseResp.ERR_USER_CANCEL;
        resp.errStr = "not paid";
        main.post(new Runnable() {
            @Override
            public void run() {
                EventControler.getDefault().post(new WeiXinPayResultEvent(resp));
            }
        });
        return true;
    }
}
