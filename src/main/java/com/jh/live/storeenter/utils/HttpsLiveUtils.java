/*
 * Builds the address for requesting SIP access details by appending a fixed service path to the
 * store base address.
 */
package com.jh.live.storeenter.utils;

import com.jh.live.utils.HttpUtils;

/**
 * 门店入驻添加摄像头用到的地址
 */
public class HttpsLiveUtils {

    /**
     * 申请国标设备的接入信息（SIP服务器、设备编号、密码等）
     */
    public static String getGbDeviceSip() {
        // The base is fetched from HttpUtils on every call, so a changed base address takes effect
        // without any caching.
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GbDeviceSV.svc/GetGbDeviceSip";
    }
}
