/*
 * Store-promise module. getData requests promises of the type given by undertakingType for the
 * current store and shows the returned content, or marks the module as having no data on failure.
 * Variants reuse this loading by passing their own title and module code to the protected
 * constructor and overriding undertakingType.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStorePromiseCallback;
import com.jh.live.tasks.dtos.results.ResGetStorePromiseDto;

/**
 * 门店公示的承诺
 */
public class LiveStorePromiseView extends LiveStoreModuleInfoView {

    public LiveStorePromiseView(Context context) {
        super(context);
    }

    public LiveStorePromiseView(Context context, LiveStoreDetailModel mModel, int height, int type) {
        super(context, mModel, height, type, null, "门店承诺", "StoreCommitments");
    }

    /**
     * Lets a variant such as the patrol-promise view set its own alias, default title and module
     * code.
     */
    protected LiveStorePromiseView(Context context, LiveStoreDetailModel mModel, int height, int type,
                                   String alias, String defaultTitle, String moduleCode) {
        super(context, mModel, height, type, alias, defaultTitle, moduleCode);
    }

    /** 承诺的类型：门店承诺0，巡查承诺清单1，巡查承诺签字2 */
    protected int undertakingType() {
        return 0;
    }

    /** 门店的承诺（requestStorePromise） */
    @Override
    public void getData() {
        // undertakingType is called when the request is made, so a subclass override decides which
        // promises are fetched.
        mModel.requestStorePromise(undertakingType(), mModel.getStoreId(), new ILiveStorePromiseCallback() {
            @Override
            public void getPromiseSuccessed(ResGetStorePromiseDto data) {
                show(data.getContent());
            }

            @Override
            public void getPromiseFailed(String errMsg, boolean isNoNetWork) {
                setNoData();
            }
        });
    }
}
