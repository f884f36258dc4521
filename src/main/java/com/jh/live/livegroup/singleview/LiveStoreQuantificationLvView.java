package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店的量化分级（等级与评定日期）
 */
public class LiveStoreQuantificationLvView extends LiveStoreModuleInfoView {

    public LiveStoreQuantificationLvView(Context context) {
        super(context);
    }

    public LiveStoreQuantificationLvView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "量化分级", "QuantificationLv");
    }
}
