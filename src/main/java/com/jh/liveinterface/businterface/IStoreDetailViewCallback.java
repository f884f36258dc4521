/*
 * Hands a built store-detail View back to the host through its single method.
 */
package com.jh.liveinterface.businterface;

import android.view.View;

/**
 * 门店详情视图生成后交给宿主
 */
public interface IStoreDetailViewCallback {

    void onViewCall(View view);
}
