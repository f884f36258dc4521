package com.jh.jhpay.getpayinfo.address;

import com.jh.common.app.application.AddressConfig;

/** Addresses of the pay service. */
public class Url {

    private static String getBase() {
        return AddressConfig.getInstance().getAddress("PayAddress");
    }

    /** The pay information (WeChat or Alipay parameters) of an order. */
    public static String getPayInfoUrl() {
        return getBase() + "api/Pay/GetPayInfo";
    }

    /** A new access token for the signed-in user. */
    public static String getRefreshTokenUrl() {
        return getBase() + "api/Pay/RefreshToken";
    }
}
