/*
 * Answers each query with a fixed result, posted to the main thread through one handler, so a
 * callback never runs inside the call that asked for it. A null callback is ignored. The three
 * report methods have empty bodies.
 */
package com.jh.live.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.liveinterface.interfaces.IVideoView;

/**
 * 播放名单与付费设备的查询。没有接入计费平台：用户不在白名单中，门店没有已付费的设备，
 * 申请播放总是允许且不限时；播放次数、推流与并发数的上报不做任何事。结果在主线程回调。
 */
public class IVideoViewImpl implements IVideoView {

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread makes the
     * request.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void requestWList(Context context, final WListView callback) {
        // With no callback there is nothing to post, so the call does nothing.
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.isWListCallBack(false);
            }
        });
    }

    @Override
    public void requestHasPayDevice(Context context, String storeId, final DevicePayInterface callback) {
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.DevicePayCallback(false);
            }
        });
    }

    @Override
    public void requestVideoPlay(Context context, String storeId, String sn, int type, final VideoPlayInterface callback) {
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.videoPlayCallback("", true, false, false, 0);
            }
        });
    }

    /**
     * Empty body: nothing is recorded for this call.
     */
    @Override
    public void requestUpdatePlayNum(Context context, String storeId, String sn, boolean isLimitUser) {
    }

    /**
     * Empty body: nothing is recorded for this call.
     */
    @Override
    public void requestStartCameraStream(Context context, String storeId) {
    }

    /**
     * Empty body: nothing is recorded for this call.
     */
    @Override
    public void requestAppConcurrencyNum(Context context, String storeAppId) {
    }
}
