package com.jh.business.util;

import com.jh.common.app.application.AddressConfig;

/**
 * Addresses of the enforcement lists' filter choices.
 */
public class HttpUrl {

    private static String getBaseUrl() {
        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }

    /** The filter choices of the to-pass tab. */
    public static String getToPassScreen() {
        return getBaseUrl() + "Pelmedor.AMP.Patrol.SV.PatrolEnforceSV.svc/GetToPassScreen";
    }

    /** The filter choices of the filed tab. */
    public static String getFiledScreen() {
        return getBaseUrl() + "Pelmedor.AMP.Patrol.SV.PatrolEnforceSV.svc/GetFiledScreen";
    }
}
