/*
 * Shows how long the store's live stream has been online. getData asks the model for the online
 * times and hands the returned content to the shared module view, or marks the module as having no
 * data when the request fails.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreDetailCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreOnLineTimesDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

/**
 * 门店直播的在线时长
 */
public class LiveStoreOnLineView extends LiveStoreModuleInfoView {

    public LiveStoreOnLineView(Context context) {
        super(context);
    }

    public LiveStoreOnLineView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type, null, "直播在线", "storeOnline");
    }

    /** 门店直播的在线时长（getStoreOnLineTimes） */
    @Override
    public void getData() {
        mModel.getStoreOnLineTimes(new ILiveStoreDetailCallback() {
            // The callback type also carries store-detail results. Only the online-time methods do
            // anything here, so the detail methods are left empty.
            @Override
            public void getLiveDetailSuccessed(ResLiveStoreNewDetailDto data) {
            }

            @Override
            public void getLiveDetailFailed(String msg, boolean isNoNetWork) {
            }

            @Override
            public void getLiveOnLineTimeSuccessed(ResGetStoreOnLineTimesDto data) {
                show(data.getContent());
            }

            @Override
            public void getLiveOnLineTimeFailed(String msg, boolean isNoNetWork) {
                // isNoNetWork and msg are ignored, so a missing network and any other failure end
                // in the same no-data state.
                setNoData();
            }
        });
    }
}
