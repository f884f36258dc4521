/*
 * Self-inspection record module. It only supplies the default title and the module code
 * "StoreSelfCheckList", and leaves loading and display to the shared module view.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店的自查记录
 */
public class LiveStoreSelfCheckListView extends LiveStoreModuleInfoView {

    public LiveStoreSelfCheckListView(Context context) {
        super(context);
    }

    public LiveStoreSelfCheckListView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "自查记录", "StoreSelfCheckList");
    }
}
