/*
 * Play gating for video views. Each request hands its result to a nested single-method callback,
 * except the play-count update, the stream start and the concurrency report, which give the caller
 * nothing back.
 */
package com.jh.liveinterface.interfaces;

import android.content.Context;

/**
 * 视频播放的名单、付费设备与播放次数控制
 */
public interface IVideoView {

    /** 查询当前用户是否在白名单中 */
    void requestWList(Context context, WListView callback);

    /** 查询门店是否有已付费的设备 */
    void requestHasPayDevice(Context context, String storeId, DevicePayInterface callback);

    /** 申请播放；type为0表示本视图的第一次申请，1表示之后的申请 */
    void requestVideoPlay(Context context, String storeId, String sn, int type, VideoPlayInterface callback);

    /** 更新播放次数 */
    void requestUpdatePlayNum(Context context, String storeId, String sn, boolean isLimitUser);

    /** 通知设备开始推流 */
    void requestStartCameraStream(Context context, String storeId);

    /** 上报应用的并发播放数 */
    void requestAppConcurrencyNum(Context context, String storeAppId);

    interface WListView {
        void isWListCallBack(boolean isWlist);
    }

    interface DevicePayInterface {
        void DevicePayCallback(boolean isValid);
    }

    interface VideoPlayInterface {
        /**
         * Carries the store app id with the canPlay, isLimitPlay and isUpdate flags and a
         * duration, all in one call.
         */
        void videoPlayCallback(String storeAppid, boolean canPlay, boolean isLimitPlay, boolean isUpdate, int videoDur);
    }
}
