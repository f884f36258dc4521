/*
 * Holds the string codes for the five live-streaming choices as public constants.
 */
package com.jh.live.storeenter.utils;

/**
 * 门店入驻页面各项的编码（服务端用它区分保存的项）
 */
public class StoreEnterCodeManager {

    /** 直播方式：本平台的直播设备 */
    public static final String ViewCode_Se_LiveEqu_Pelmedor = "Se_LiveEqu_Pelmedor";
    /** 直播方式：电视盒子 */
    public static final String ViewCode_Se_LiveEqu_TV = "Se_LiveEqu_TV";
    /** 直播方式：上墙眼镜 */
    public static final String ViewCode_Se_LiveEqu_Glass = "Se_LiveEqu_Glass";
    /** 直播方式：其他应用或设备 */
    public static final String ViewCode_Se_LiveEqu_Other = "Se_LiveEqu_Other";
    /** 直播方式：暂无直播 */
    public static final String ViewCode_Se_LiveEqu_No = "Se_LiveEqu_No";

    /**
     * The constructor is private, so the class is never instantiated and is used only through its
     * constants.
     */
    private StoreEnterCodeManager() {
    }
}
