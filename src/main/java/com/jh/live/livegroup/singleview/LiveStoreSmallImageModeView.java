/*
 * Image-and-text module with the module code imageInSideModel. Its constructor takes type before
 * height and passes them to super in the opposite order.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 图文模块：图片与说明，点开打开详情页面
 */
public class LiveStoreSmallImageModeView extends LiveStoreModuleInfoView {

    public LiveStoreSmallImageModeView(Context context) {
        super(context);
    }

    public LiveStoreSmallImageModeView(Context context, int type, int height, LiveStoreDetailModel mModel) {
        super(context, mModel, height, type, null, "图文", "imageInSideModel");
    }
}
