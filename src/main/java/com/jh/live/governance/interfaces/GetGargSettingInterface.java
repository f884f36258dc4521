/*
 * View contract for loading the review settings: loading indicators, a message channel, the
 * Context for requests and the settings result, which may be null.
 */
package com.jh.live.governance.interfaces;

import android.content.Context;

import com.jh.live.governance.net.ResDragSettingListDto;

/**
 * 共治图片审核设置（违规项、积分）的界面
 */
public interface GetGargSettingInterface {

    /** 设置取回；失败时为null */
    void loadListSuccess(ResDragSettingListDto.DragSetting mDragSettingDto);

    Context getViewContext();

    void hiddenLoading();

    void showLoading();

    void showMessage(String message);
}
