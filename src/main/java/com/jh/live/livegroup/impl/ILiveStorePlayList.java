/*
 * A live item is marked by its id, while recordings and pictures are marked by index.
 */
package com.jh.live.livegroup.impl;

/**
 * 门店播放区对应的列表：标出正在播放的直播、录像或图片
 */
public interface ILiveStorePlayList {

    void setLiveVideoIndex(String liveId);

    void setVideoIndex(int videoIndex);

    void setPicIndex(int picIndex);
}
