/* Stand-in for the WeChat open SDK (plain): com.tencent.mm.opensdk.modelpay.PayReq. */
package com.tencent.mm.opensdk.modelpay;

/** A payment request to WeChat. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
