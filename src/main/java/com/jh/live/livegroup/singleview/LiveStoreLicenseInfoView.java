package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店的证照信息（名称、编号、有效期）
 */
public class LiveStoreLicenseInfoView extends LiveStoreModuleInfoView {

    public LiveStoreLicenseInfoView(Context context) {
        super(context);
    }

    public LiveStoreLicenseInfoView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "证照信息", "Storelicenseinfo");
    }

    /** 门店的证照（getStoreLicenseInfoDetail） */
    @Override
    public void getData() {
        mModel.getStoreLicenseInfoDetail(storeInfoRows);
    }
}
