package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 附近的阳光餐饮门店
 */
public class LiveStoreSunShineRecommod extends LiveStoreModuleInfoView {

    public LiveStoreSunShineRecommod(Context context) {
        super(context);
    }

    public LiveStoreSunShineRecommod(Context context, int type, int height, LiveStoreDetailModel mModel) {
        super(context, mModel, height, type, null, "附近门店", "nearStore");
    }
}
