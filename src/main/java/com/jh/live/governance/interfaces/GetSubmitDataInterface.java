/*
 * View contract for submitting one review result and fetching a video's play address. It also
 * provides loading indicators, messages and a Context, and both results may arrive as null.
 */
package com.jh.live.governance.interfaces;

import android.content.Context;

import com.jh.live.governance.net.ResDragSubmitDataDto;

/**
 * 提交一条共治图片（视频）审核结果的界面
 */
public interface GetSubmitDataInterface {

    /** 提交成功时为回复，被拒或失败时为null */
    void submitDataSuccess(ResDragSubmitDataDto dataDto);

    /** 视频的播放地址；取不到时为null */
    void getVideoUrl(String videoUrl);

    Context getViewContext();

    void hiddenLoading();

    void showLoading();

    void showMessage(String message);
}
