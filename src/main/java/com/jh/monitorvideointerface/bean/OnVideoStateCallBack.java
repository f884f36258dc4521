package com.jh.monitorvideointerface.bean;

/**
 * State of a recording: onVideoStateCallBack gives the state (1 saved, other values stopped or
 * failed), the file (only when saved) and the recorded time in ms; onVideoProgress the time
 * recorded so far.
 */
public interface OnVideoStateCallBack {
    void onVideoStateCallBack(int state, String url, long timeCount);

    default void onVideoProgress(long time) {
    }
}
