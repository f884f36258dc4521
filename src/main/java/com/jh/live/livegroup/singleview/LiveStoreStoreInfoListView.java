/*
 * Business-owner info module. getData gives the model the storeInfoRows member from the shared
 * view and leaves filling those rows to the model. No failure path is handled here.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 经营户信息（名称、负责人、地址、电话）
 */
public class LiveStoreStoreInfoListView extends LiveStoreModuleInfoView {

    public LiveStoreStoreInfoListView(Context context) {
        super(context);
    }

    public LiveStoreStoreInfoListView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "经营户信息", "Storefrontinfo");
    }

    /** 门店的基本信息（getStoreInfoDetail） */
    @Override
    public void getData() {
        mModel.getStoreInfoDetail(storeInfoRows);
    }
}
