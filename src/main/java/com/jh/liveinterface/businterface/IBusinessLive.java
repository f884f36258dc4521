/*
 * Contract a live-streaming component implements to supply player views and open its own screens.
 * Every call takes the caller's Context. The browse calls also take a root view and a list of
 * IActivityLiveCycle objects.
 */
package com.jh.liveinterface.businterface;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 直播业务组件（腾讯、网易）提供的播放器与界面
 */
public interface IBusinessLive {

    ILiveView getLiveView(Context context);

    ILiveView getVodPlayerView(Context context);

    void startLiveCallBackActivity(Context context);

    void toAnimBrowseVideo(Context context, String imgUrl, String videoUrl, View rootView, List<IActivityLiveCycle> list);

    /**
     * Same as the five-argument form, with an extra click listener passed along.
     */
    void toAnimBrowseVideo(Context context, String imgUrl, String videoUrl, View rootView, List<IActivityLiveCycle> list,
                           View.OnClickListener onClickListener);
}
