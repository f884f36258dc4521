package com.jh.liveinterface.contants;

/**
 * 直播组件常量：组件名（ImplerControl登记与查找用）与直播参数键名
 */
public class LiveContants {

    /** 直播组件名 */
    public static final String LIVECOMCONTANTS = "LiveComponent";
    /** 腾讯直播组件名 */
    public static final String LIVETENCENTCOMCONTANTS = "TencentLiveComponent";
    /** 网易直播组件名 */
    public static final String LIVENETEASECOMCONTANTS = "NeteaseLiveComponent";

    /** 选择区域返回结果的Intent键 */
    public static final String RESULT_CHANGE_AREA = "result_change_area";

    /* 直播参数（ResLiveKeysDto.keyName）的键名，与设备列表中使用的键名一致 */

    /** 直播参数键名：设备mac */
    public static final String ALI_LIVE_MAC = "jh_mac";
    /** 直播参数键名：通道号 */
    public static final String ALI_LIVE_NO = "jh_no";
    /** 直播参数键名：鉴权key */
    public static final String ALI_LIVE_AUTHKEY = "jh_authkey";
    /** 直播参数键名：播放域名 */
    public static final String JH_DOMAIN = "jh_domain";
    /** 直播参数键名：应用名 */
    public static final String JH_APPLYNAME = "jh_applyName";
}
