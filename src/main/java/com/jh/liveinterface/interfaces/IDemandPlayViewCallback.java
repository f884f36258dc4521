package com.jh.liveinterface.interfaces;

/**
 * 点播（回放）时播放器视图对宿主的额外回调
 */
public interface IDemandPlayViewCallback {

    /** 播放结束 */
    void playCompletion();

    /** 播放卡顿 */
    void playCarlton();

    /** 截屏完成 */
    void screenCompletion();
}
