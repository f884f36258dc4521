package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店直播的在线时长
 */
public class LiveStoreOnLineView extends LiveStoreModuleInfoView {

    public LiveStoreOnLineView(Context context) {
        super(context);
    }

    public LiveStoreOnLineView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type, null, "直播在线", "storeOnline");
    }
}
