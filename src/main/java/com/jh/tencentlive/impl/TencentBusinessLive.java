/*
 * Supplies the Tencent-backed implementations behind the live business interface. Each call
 * creates a new live view or on-demand player view. Video browsing is handed to the JhVideoBrowse
 * singleton, which is configured through a chain of setters that ends in watch. Starting a live
 * callback screen does nothing here.
 */
package com.jh.tencentlive.impl;

import android.content.Context;
import android.view.View;

import com.jh.liveinterface.businterface.IActivityLiveCycle;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.tencentlive.view.TencentPlayerVideoView;
import com.jh.tencentlive.view.TencentVideoView;
import com.jh.tencentlive.widget.JhVideoBrowse;

import java.util.List;

public class TencentBusinessLive implements IBusinessLive {

    @Override
    public ILiveView getLiveView(Context contexts) {
        return new TencentVideoView(contexts);
    }

    @Override
    public ILiveView getVodPlayerView(Context contexts) {
        return new TencentPlayerVideoView(contexts);
    }

    /**
     * Callers get neither a screen nor an error from this call.
     */
    @Override
    public void startLiveCallBackActivity(Context context) {

    }

    @Override
    public void toAnimBrowseVideo(Context contexts, String imgUrl, String videoUrl, View rootView, List<IActivityLiveCycle> list) {
        // The context is set before init in the chain. The image, lifecycle list, video URL and
        // root view are all supplied before watch is called.
        JhVideoBrowse.getInstance().setContext(contexts)
                .init()
                .setImageUrl(imgUrl)
                .registerIActivityLiveCycle(list)
                .setVideoUrl(videoUrl)
                .bindViewGroup(rootView)
                .watch(null);
    }

    @Override
    public void toAnimBrowseVideo(Context contexts, String imgUrl, String videoUrl, View rootView, List<IActivityLiveCycle> list, View.OnClickListener onClickListener) {
        // This is the same chain as the overload above, except that the click listener is handed
        // to the singleton first, ahead of the context and init.
        JhVideoBrowse.getInstance()
                .setOnClickUpdateListener(onClickListener)
                .setContext(contexts)
                .init()
                .setImageUrl(imgUrl)
                .registerIActivityLiveCycle(list)
                .setVideoUrl(videoUrl)
                .bindViewGroup(rootView)
                .watch(null);
    }
}
