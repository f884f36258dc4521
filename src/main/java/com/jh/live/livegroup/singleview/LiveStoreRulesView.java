/*
 * Store management-rules module. It only sets the default title and the module code
 * "StoreInstitution", with no alias, and inherits loading and display.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店公示的管理制度
 */
public class LiveStoreRulesView extends LiveStoreModuleInfoView {

    public LiveStoreRulesView(Context context) {
        super(context);
    }

    public LiveStoreRulesView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type, null, "门店制度", "StoreInstitution");
    }
}
