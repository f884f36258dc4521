package com.jh.jhpay.getpayinfo.bean;

/** Asks for the pay information of an order: PayMode 10 WeChat, 20 Alipay; PayMothed 20 in-app. */
public class PayRequestBean {
    private String OrderId;
    private int PayMode;
    private int PayMothed;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getPayMode() {
        return PayMode;
    }

    public void setPayMode(int payMode) {
        PayMode = payMode;
    }

    public int getPayMothed() {
        return PayMothed;
    }

    public void setPayMothed(int payMothed) {
        PayMothed = payMothed;
    }
}
