/*
 * Empty placeholder module whose life callbacks do nothing.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.livegroup.impl.ALiveStoreView;

/**
 * 认不出的模块标识（或配置有误的模块）占的位置：不显示
 */
public class LiveStoreDefaltView extends ALiveStoreView {

    public LiveStoreDefaltView(Context context) {
        super(context);
        // Recorded through setThisVisibility, so leaving fullscreen keeps this placeholder hidden.
        setThisVisibility(GONE);
    }

    @Override
    public void onViewCreate() {
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewStop() {
    }

    @Override
    public void onViewDestory() {
    }
}
