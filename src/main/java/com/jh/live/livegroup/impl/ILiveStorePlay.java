/*
 * Switches the store player area to a live stream given its data, or to a recording or picture
 * given its position.
 */
package com.jh.live.livegroup.impl;

import com.jh.live.livegroup.model.LiveStoreVideoModel;

/**
 * 门店播放区：切换直播、录像与图片
 */
public interface ILiveStorePlay {

    void changeLiveVideoUrl(LiveStoreVideoModel.Datas data);

    void changeVideo(int position);

    void changePic(int position);
}
