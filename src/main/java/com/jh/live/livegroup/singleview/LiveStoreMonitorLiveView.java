/*
 * Live-monitoring module of the store detail page. It adds nothing to the shared module view
 * except its default title and the module code "MonitorLive".
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店的实时监控点位与在线状态
 */
public class LiveStoreMonitorLiveView extends LiveStoreModuleInfoView {

    public LiveStoreMonitorLiveView(Context context) {
        super(context);
    }

    public LiveStoreMonitorLiveView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "实时监控", "MonitorLive");
    }
}
