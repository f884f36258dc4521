package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 精准监管的门店按钮、任务列表、简要信息与城市上报任务，模块编码即配置的模块标识
 */
public class LiveStorePreciseView extends LiveStoreModuleInfoView {

    public LiveStorePreciseView(Context context) {
        super(context);
    }

    public LiveStorePreciseView(Context context, int height, int type, LiveStoreDetailModel mModel, String scrType) {
        super(context, mModel, height, type, null, "监管信息", scrType);
    }
}
