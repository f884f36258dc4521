package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店公示的承诺
 */
public class LiveStorePromiseView extends LiveStoreModuleInfoView {

    public LiveStorePromiseView(Context context) {
        super(context);
    }

    public LiveStorePromiseView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type, null, "门店承诺", "StoreCommitments");
    }
}
