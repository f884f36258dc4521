/*
 * Switches the store video area to a live stream given its data.
 */
package com.jh.live.livegroup.impl;

import com.jh.live.livegroup.model.LiveStoreVideoModel;

/**
 * 门店视频区：切换播放的视频
 */
public interface ILiveStoreVideo {

    void setChangeUrl(LiveStoreVideoModel.Datas data);
}
