/*
 * Online-time module for the newer detail page. It only reuses the online-time view, so it
 * inherits loading through getStoreOnLineTimes and the display.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店直播的在线时长（新版详情页）
 */
public class LiveStoreOnLineFashionView extends LiveStoreOnLineView {

    public LiveStoreOnLineFashionView(Context context) {
        super(context);
    }

    public LiveStoreOnLineFashionView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type);
    }
}
