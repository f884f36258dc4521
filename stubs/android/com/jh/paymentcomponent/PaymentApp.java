/* Stand-in for the payment component: com.jh.paymentcomponent.PaymentApp, the WeChat app id of the running payment. */
package com.jh.paymentcomponent;

/** Keeps the WeChat app id the pay information named, for the WeChat answer handler. */
public class PaymentApp {
    private static String weiXinAppId;

    public static void setWeiXin_APPId(String appId) {
        weiXinAppId = appId;
    }

    public static String getWeiXin_APPId() {
        return weiXinAppId;
    }
}
