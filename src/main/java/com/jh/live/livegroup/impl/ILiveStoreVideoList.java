/*
 * Marks the playing live stream in a video list by its live id.
 */
package com.jh.live.livegroup.impl;

/**
 * 门店视频列表：标出正在播放的直播
 */
public interface ILiveStoreVideoList {

    void setLiveVideoIndex(String liveId);
}
