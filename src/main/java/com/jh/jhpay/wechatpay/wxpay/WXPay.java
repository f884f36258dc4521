package com.jh.jhpay.wechatpay.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.jhpay.easypay.base.IPayStrategy;
import com.jh.jhpay.easypay.callback.IPayCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays with WeChat: sends the pay request to WeChat; WeChat's answer comes back through onResp
 * (errCode 0 paid, -2 not paid by the user, else failed). The request goes out even when WeChat
 * is not installed (WeChat then answers), as the answer is what ends the payment.
 */
public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    public static final int WECHAT_NOT_INSTALLED_ERR = -3;
    public static final int WECHAT_PAY_ERR = -1;
    private static WXPay instance;

    private IWXAPI wxApi;
    private IPayCallback callback;

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback payCallback) {
        callback = payCallback;
        if (payInfo == null || TextUtils.isEmpty(payInfo.getAppid()) || TextUtils.isEmpty(payInfo.getPrepayId())) {
            onResp(WECHAT_PAY_ERR, "\u652f\u4ed8\u4fe1\u606f\u4e0d\u5168");
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payInfo.getAppid());
        wxApi.registerApp(payInfo.getAppid());
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        wxApi.sendReq(req);
    }

    /** WeChat's answer to the running payment. */
    public void onResp(int errCode, String errStr) {
        IPayCallback c = callback;
        callback = null;
        if (c == null) {
            return;
        }
        if (errCode == 0) {
            c.success();
        } else if (errCode == -2) {
            c.cancel();
        } else {
            c.failed(errCode, TextUtils.isEmpty(errStr) ? "\u652f\u4ed8\u5931\u8d25" : errStr);
        }
    }
}
