/*
 * Extends the play-list markers with a way to move the list itself to a given position.
 */
package com.jh.live.livegroup.impl;

/**
 * 全部视频列表区：播放区翻页时列表跟着切换
 */
public interface ILiveStoreAllVideoList extends ILiveStorePlayList {

    void setCurrentItem(int position);
}
