package com.jh.liveinterface.contants;

/**
 * 腾讯直播（图片、视频浏览）组件常量
 */
public class LiveTenConstants {

    /** 组件名 */
    public static final String LIVETENCONTANTS = "TencentLiveComponent";
}
