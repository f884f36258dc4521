package com.jh.storeslivecomponent.utils;

import com.jh.common.app.application.AddressConfig;

/** Addresses of the store-map service. */
public class HttpUtils {

    /** The store-map filter configuration. */
    public static String getMapFilterUrl() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Pelmedor.AMP.Store.SV.StoreMapSV.svc/GetMapFilterConfig";
    }
}
