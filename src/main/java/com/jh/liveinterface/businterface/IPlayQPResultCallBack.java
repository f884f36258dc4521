/*
 * Registered through ILiveView.setPlayQPResultCallBack, it reports whether a definition change
 * worked, with a message on failure.
 */
package com.jh.liveinterface.businterface;

/**
 * 切换清晰度结果回调
 */
public interface IPlayQPResultCallBack {

    void setQPSuccess();

    void setQPFail(String errorMag);
}
