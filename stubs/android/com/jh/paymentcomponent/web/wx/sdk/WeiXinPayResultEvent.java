/* Stand-in for the payment component: com.jh.paymentcomponent.web.wx.sdk.WeiXinPayResultEvent, WeChat's answer posted on the event bus. */
package com.jh.paymentcomponent.web.wx.sdk;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Carries WeChat's answer to a payment request. */
public class WeiXinPayResultEvent {
    private final BaseResp resp;

    public WeiXinPayResultEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
