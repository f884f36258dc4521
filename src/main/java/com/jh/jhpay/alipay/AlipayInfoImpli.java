package com.jh.jhpay.alipay;

import com.jh.jhpay.easypay.base.IPayInfo;

/** Alipay's pay information: the signed order string the pay service made. */
public class AlipayInfoImpli implements IPayInfo {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
