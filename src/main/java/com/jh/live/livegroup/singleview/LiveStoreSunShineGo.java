package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 加入阳光餐饮的说明与入口
 */
public class LiveStoreSunShineGo extends LiveStoreModuleInfoView {

    public LiveStoreSunShineGo(Context context) {
        super(context);
    }

    public LiveStoreSunShineGo(Context context, int type, int height, LiveStoreDetailModel mModel) {
        super(context, mModel, height, type, null, "加入阳光餐饮", "joinSunShineResturant");
    }
}
