package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店落实主体责任的情况
 */
public class LiveStoreMainBodyResponView extends LiveStoreModuleInfoView {

    public LiveStoreMainBodyResponView(Context context) {
        super(context);
    }

    public LiveStoreMainBodyResponView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "主体责任", "MainBodyRespon");
    }
}
