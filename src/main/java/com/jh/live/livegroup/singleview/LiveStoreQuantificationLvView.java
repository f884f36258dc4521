/*
 * Quantified-grading module. getData asks the model for the store's grading info and shows the
 * returned content, falling back to setNoData when the request fails.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreQualityLvCallback;
import com.jh.live.tasks.dtos.results.ResPatrolBackBaseDto;

/**
 * 门店的量化分级（等级与评定日期）
 */
public class LiveStoreQuantificationLvView extends LiveStoreModuleInfoView {

    public LiveStoreQuantificationLvView(Context context) {
        super(context);
    }

    public LiveStoreQuantificationLvView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "量化分级", "QuantificationLv");
    }

    /** 门店的量化分级（getQualityLvInfo） */
    @Override
    public void getData() {
        // No store id is passed, so the request relies on the store already held in mModel.
        mModel.getQualityLvInfo(new ILiveStoreQualityLvCallback() {
            @Override
            public void getQualityLvSuccessed(ResPatrolBackBaseDto data) {
                show(data.getContent());
            }

            @Override
            public void getQualityLvFailed(String errMsg, boolean isNoNetWork) {
                // errMsg and isNoNetWork are ignored, so every failure leads to the same empty
                // state.
                setNoData();
            }
        });
    }
}
