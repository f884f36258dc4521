package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店的日常巡查记录
 */
public class LiveStoreDailyPatrolView extends LiveStoreModuleInfoView {

    public LiveStoreDailyPatrolView(Context context) {
        super(context);
    }

    public LiveStoreDailyPatrolView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "日常巡查", "StoreDailyPatrol");
    }
}
