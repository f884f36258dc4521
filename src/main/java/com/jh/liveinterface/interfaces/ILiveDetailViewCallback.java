package com.jh.liveinterface.interfaces;

/**
 * 门店详情视图对宿主界面的回调：播放器回调，加上底部下单栏的显示与动画
 */
public interface ILiveDetailViewCallback extends ILivePlayerViewNewCallback {

    /** 滑动停止，下单栏滑入 */
    void displayAnimation();

    /** 滑动中，下单栏滑出 */
    void hideAnimation();

    /** 是否显示下单栏 */
    void isShowOrder(boolean isOrder);
}
