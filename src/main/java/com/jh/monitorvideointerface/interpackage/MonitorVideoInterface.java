package com.jh.monitorvideointerface.interpackage;

import android.content.Context;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;

/**
 * Entry of the monitor-video component (registered as "MonitorVideoConstant" /
 * "MonitorVideoInterface"): five-element records, the camera control, the video tools and the
 * capture screen.
 */
public interface MonitorVideoInterface {
    IFiveInfo getFiveInfo();

    IVideoControl getVideoControl();

    IVideoTool getVideoUtils();

    void startRecodeVideo(Context context, FiveVideoStartParam param, OnFiveVideoBack onFiveVideoBack);
}
