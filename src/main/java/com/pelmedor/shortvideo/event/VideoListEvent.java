/*
 * Carries the outcome of a video list request as a mutable holder: a success flag, the list of
 * videos and a position, with accessors named after the m-prefixed fields.
 */
package com.pelmedor.shortvideo.event;

import com.pelmedor.shortvideointerface.bean.TCVideoInfo;

import java.util.List;

public class VideoListEvent {
    /**
     * 是否请求成功
     */
    private boolean mSuccess;
    /**
     * Holds the list reference the caller passed in, and the getter returns that same list, so
     * changes made through one holder of the event are seen by all.
     */
    private List<TCVideoInfo> mVideoList;
    private int mPosition;

    public VideoListEvent(boolean success, List<TCVideoInfo> videoList, int position) {
        mSuccess = success;
        mVideoList = videoList;
        mPosition = position;
    }

    public boolean ismSuccess() {
        return mSuccess;
    }

    public void setmSuccess(boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    public List<TCVideoInfo> getmVideoList() {
        return mVideoList;
    }

    public void setmVideoList(List<TCVideoInfo> mVideoList) {
        this.mVideoList = mVideoList;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
