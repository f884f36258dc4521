package com.jh.stores.utils;

import com.jh.common.app.application.AddressConfig;

/** Addresses of the store service. */
public class HttpUtils {

    /** One page of the stores nearest to a position. */
    public static String GetStoreByLocation() {
        return AddressConfig.getInstance().getAddress("StoreAddress")
                + "Pelmedor.AMP.Store.SV.StoreSV.svc/GetStoreByLocation";
    }
}
