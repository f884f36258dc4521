/*
 * Sunshine-catering publicity module in two variants. sunShineType 0 gives credit publicity with
 * the code creditSunShine, and the other variant is supervision publicity with the code
 * supervisionSunShine. Loading is inherited.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 阳光餐饮：sunShineType 为0时是信用公示，1时是监管公示
 */
public class LiveStoreSunShine extends LiveStoreModuleInfoView {

    private int sunShineType;

    public LiveStoreSunShine(Context context) {
        super(context);
    }

    public LiveStoreSunShine(Context context, int type, int height, LiveStoreDetailModel mModel, int sunShineType) {
        // Any value other than 0 selects the supervision variant, not only 1.
        super(context, mModel, height, type, null, sunShineType == 0 ? "信用公示" : "监管公示",
                sunShineType == 0 ? "creditSunShine" : "supervisionSunShine");
        this.sunShineType = sunShineType;
    }

    public int getSunShineType() {
        return sunShineType;
    }
}
