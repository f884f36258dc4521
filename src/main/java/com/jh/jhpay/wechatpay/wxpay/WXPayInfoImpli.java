/*
 * Holds the seven values WXPay copies one by one into WeChat's PayReq; WXPay refuses to send when
 * appid or prepayId is empty and passes the other five through unchecked.
 */
package com.jh.jhpay.wechatpay.wxpay;

import com.jh.jhpay.easypay.base.IPayInfo;

/** WeChat's pay information the pay service made for the order. */
public class WXPayInfoImpli implements IPayInfo {
    private String timestamp;
    private String sign;
    private String prepayId;
    private String partnerid;
    /**
     * WXPay also uses it to create and register the IWXAPI before sending, besides putting it in
     * the request's appId.
     */
    private String appid;
    private String nonceStr;
    /**
     * Goes into PayReq.packageValue; the pay service sends it under the key Package.
     */
    private String packageValue;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
