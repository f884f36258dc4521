/*
 * Reuses LiveStoreModuleInfoView for the management-record modules, fixing the title and passing
 * the caller's scrType through unchanged.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 晨检、消毒、添加剂、留样、餐余垃圾等管理记录，模块编码即配置的模块标识
 */
public class LiveStoreCheckMoreItemsView extends LiveStoreModuleInfoView {

    public LiveStoreCheckMoreItemsView(Context context) {
        super(context);
    }

    public LiveStoreCheckMoreItemsView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias, String scrType) {
        super(context, mModel, height, type, alias, "管理记录", scrType);
    }
}
