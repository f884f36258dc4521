package com.pelmedor.shortvideo.network.callback;

import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

/**
 * Results of VodPlayerPresenter: the video list, a video operation (like, comment, share), the
 * comment list and the location fix the first list request waits for.
 */
public interface IVodVideoCallback {

    void requestVodVideoSuccess(VodVideoResult result);

    void requestVodVideoFail(boolean isNoNetWork, String errMsg);

    /** type is the behaviour sent: 20 like, 21 cancel like, 30 comment, 40 share. */
    void requestVideoOptionsSuccess(VideoOptionsResult result, int type);

    void requestCommentsSuccess(CommentsResult result);

    void requestVideoOptionFail(boolean isNoNetWork, String errMsg);

    void locationCallBack(boolean isSuccess);
}
