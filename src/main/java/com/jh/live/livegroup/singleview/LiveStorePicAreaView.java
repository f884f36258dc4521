package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店环境图片，点开一行看图片
 */
public class LiveStorePicAreaView extends LiveStoreModuleInfoView {

    public LiveStorePicAreaView(Context context) {
        super(context);
    }

    public LiveStorePicAreaView(Context context, int height, int type, LiveStoreDetailModel mModel, String alias) {
        super(context, mModel, height, type, alias, "环境图片", "StoreEnvPicture");
    }
}
