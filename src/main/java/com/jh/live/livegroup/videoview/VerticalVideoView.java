/*
 * Reuses HorizontalVideoView for one row of a camera list. The row starts with no camera and takes
 * its data through setDatas or startLiveVideo. It tracks whether the last play attempt failed, so
 * getIsPlaying can tell a failed row from an idle one.
 */
package com.jh.live.livegroup.videoview;

import android.content.Context;

import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店摄像头列表（竖排）中一行的播放器：与视频区的一页走同样的观看权限与播放流程，
 * 列表滚到这一行时换上它的摄像头数据。
 */
public class VerticalVideoView extends HorizontalVideoView {

    /**
     * Set by playFail and cleared by playSuccess and setDatas. startLiveVideo leaves it unchanged.
     */
    private boolean playFailed;

    public VerticalVideoView(Context context, LiveStoreDetailModel model) {
        // With null data the permission check does nothing until a camera arrives.
        super(context, model, null);
    }

    /** 换成这一行的摄像头（不播放） */
    public void setDatas(LiveStoreVideoModel.Datas data) {
        playFailed = false;
        refreshVideoView(data);
    }

    /**
     * 播放这一行的摄像头
     *
     * @param autoPlay 为true时立即开始播放，否则只准备好等用户点播放
     */
    public void startLiveVideo(LiveStoreVideoModel.Datas data, boolean autoPlay) {
        refreshVideoView(data);
        if (autoPlay) {
            startVideo();
        }
    }

    /** 播放状态：1播放中，2打开失败，0未播放 */
    public int getIsPlaying() {
        if (mIsOnLiving) {
            return 1;
        }
        // Example: after playFail, while mIsOnLiving is false, the result is 2. After setDatas it
        // is 0 again.
        return playFailed ? 2 : 0;
    }

    @Override
    public void playSuccess() {
        playFailed = false;
        super.playSuccess();
    }

    @Override
    public void playFail(String errorMag) {
        playFailed = true;
        super.playFail(errorMag);
    }
}
