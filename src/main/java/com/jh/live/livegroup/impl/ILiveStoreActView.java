/*
 * Operations a store detail host screen offers for progress, sharing, fullscreen, the empty state,
 * adding the built page view and going back.
 */
package com.jh.live.livegroup.impl;

import android.view.View;

/**
 * 门店详情宿主界面
 */
public interface ILiveStoreActView {

    void initShareView(boolean isShareView);

    void showProgress(boolean isShow);

    void onBackActivity();

    void setBootToBossView();

    void showDialogShared();

    void addView(View view);

    void changeFullScreen(boolean isFullscreen);

    void setNoDataShow(boolean isNoData, boolean isBanLv);

    void gotoShare();
}
