/*
 * The host registers an ILivePlayerViewNewCallback for player events and passes the stream
 * parameters, the feature switches and the store display data through setData.
 */
package com.jh.liveinterface.interfaces;

import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;

/**
 * 全屏播放器视图
 */
public interface ILivePlayerView {

    void setILivePlayerViewCallback(ILivePlayerViewNewCallback callback);

    void setData(FactoryParamDto params, LiveEnum.LiveType type, boolean isSupportBarrage, boolean isSupportPlayBack,
                 String pic, String reportInfo, String reportTel, String storeName, boolean isAutoPlay);
}
