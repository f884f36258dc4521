/*
 * Gson model of the pay service's answer: Code and Message at the top, and Data holding the order
 * id and a PayResult whose filled fields depend on the channel. Gson maps JSON keys to the field
 * names as written, so renaming a field breaks parsing unless it gets a SerializedName.
 */
package com.jh.jhpay.getpayinfo.bean;

import com.google.gson.annotations.SerializedName;

/** The pay information of an order: Code 0 when it was made, with the channel's parameters. */
public class PayResponseBean {
    private int Code;
    private String Message;
    /**
     * Gson leaves this null when the JSON has no Data key, so callers must check it before reading
     * the order id or PayResult.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        private String OrderId;
        private PayResultBean PayResult;

        public String getOrderId() {
            return OrderId;
        }

        public PayResultBean getPayResult() {
            return PayResult;
        }

        public void setPayResult(PayResultBean payResult) {
            PayResult = payResult;
        }
    }

    /** WeChat's parameters (app id .. sign) or Alipay's signed order string (PayQueryString). */
    public static class PayResultBean {
        private String AppId;
        private String TimeStamp;
        private String Sign;
        private String Prepay_id;
        private String Partnerid;
        private String NonceStr;
        /**
         * The JSON key is "Package"; the annotation lets the field carry another Java name while
         * Gson still fills it from that key.
         */
        @SerializedName("Package")
        private String PackageX;
        private String PayQueryString;

        public String getAppId() {
            return AppId;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public String getSign() {
            return Sign;
        }

        public String getPrepay_id() {
            return Prepay_id;
        }

        public String getPartnerid() {
            return Partnerid;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getPackageX() {
            return PackageX;
        }

        public String getPayQueryString() {
            return PayQueryString;
        }
    }
}
