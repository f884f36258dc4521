/*
 * Presenter contract for the store detail screen. It loads the detail either with defaults or from
 * a given URL with an optional operator id and interface flag, passes life flags on, and handles
 * back presses, sharing and stopping live video.
 */
package com.jh.live.livegroup.impl;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.tasks.dtos.results.ResLivsStoreShared;

/**
 * 门店详情展示层：取布局配置、转发生命周期、返回键与分享
 */
public interface ILiveStorePersent {

    void disPacherLife(int flag);

    void getStoreDetail();

    void getStoreDetail(String url, boolean isInterface);

    void getStoreDetail(String url, String operId, boolean isInterface);

    boolean onKeyGoBack();

    boolean getIsShop();

    boolean getIsShareLive();

    void stopLiveVideo();

    void getSharedMsg();

    void getSharedMsg(ICallBack<ResLivsStoreShared> iCallback);

    void refrushData();
}
