/*
 * Switches the all-videos player area to a live stream given its data, or to a recording or
 * picture given its index.
 */
package com.jh.live.livegroup.impl;

import com.jh.live.livegroup.model.LiveStoreVideoModel;

/**
 * 全部视频播放区：列表点选后切换直播、录像或图片
 */
public interface ILiveStoreAllVideo {

    void setChangeUrl(LiveStoreVideoModel.Datas data);

    void changeVideo(int videoIndex);

    void setPic(int picIndex);
}
