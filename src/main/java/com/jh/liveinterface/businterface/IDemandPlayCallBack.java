package com.jh.liveinterface.businterface;

/**
 * 点播（回放）播放回调
 */
public interface IDemandPlayCallBack extends IPlayResultCallBack {

    /** 播放结束 */
    void playCompletion();

    /** 播放卡顿 */
    void playCarlton();

    /** 截屏完成 */
    void screenCompletion();
}
