/*
 * New food-safety index module. Both constructors pass straight through to the food-safety view,
 * so it inherits that view's data loading and display unchanged.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 新版食品安全指数模块：与食品安全指数模块取同样的数据与显示
 */
public class LiveStoreNewFoodSafetyView extends LiveStoreFoodSafetyView {

    public LiveStoreNewFoodSafetyView(Context context) {
        super(context);
    }

    public LiveStoreNewFoodSafetyView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type);
    }
}
