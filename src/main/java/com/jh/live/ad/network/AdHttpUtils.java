package com.jh.live.ad.network;

import com.jh.live.utils.HttpUtils;

/**
 * Addresses of the map-screen (electronic screen) services.
 */
public class AdHttpUtils {

    /**
     * Whether the signed-in user may post to the map screens.
     */
    public static String getMapScreenAuthority() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ScreenSV.svc/GetMapScreenAuthority";
    }

    /**
     * Sends a notice to the map screens' users.
     */
    public static String getSendNotice() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ScreenSV.svc/SendNotice";
    }
}
