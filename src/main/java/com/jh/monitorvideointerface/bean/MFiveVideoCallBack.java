package com.jh.monitorvideointerface.bean;

/**
 * Holds the OnFiveVideoBack of the capture running now, so the preview screen can answer the
 * caller that started the capture.
 */
public class MFiveVideoCallBack {
    private static MFiveVideoCallBack instance;
    private OnFiveVideoBack onFiveVideoBack;

    public static synchronized MFiveVideoCallBack getInstance() {
        if (instance == null) {
            instance = new MFiveVideoCallBack();
        }
        return instance;
    }

    public OnFiveVideoBack getOnFiveVideoBack() {
        return onFiveVideoBack;
    }

    public void setOnFiveVideoBack(OnFiveVideoBack onFiveVideoBack) {
        this.onFiveVideoBack = onFiveVideoBack;
    }
}
