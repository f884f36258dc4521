/*
 * Defines the callbacks a camera-adding screen receives when its requests finish: module info,
 * live titles, the EZive token and device list, DVR channel data, camera submission and store
 * binding. Most results come as a success and failure pair, and each failure carries an error code
 * and a flag for network errors. submitGbCameraSuccessed and submitEZiveTokenSuccessed have no
 * failure method in this interface.
 */
package com.jh.live.storeenter.interfaces;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.storeenter.dto.entity.ResStoreIdDto;
import com.jh.live.storeenter.dto.resp.GetModuleInfoRes;
import com.jh.live.storeenter.dto.resp.ResApplyCommentDto;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDto;
import com.jh.live.tasks.dtos.results.ResEZiveTokenDto;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResStoreBindingDto;

public interface IAddLiveCameraViewCallback extends IBaseViewCallback {
    void getModuleInfoSuccessed(GetModuleInfoRes result);

    /**
     * isNetError separates a network failure from an error code returned for the request.
     */
    void getModuleInfoFail(String errorCode, boolean isNetError);

    void getLiveTitleSuccessed(ResLiveTitleInfos result);

    void getLiveTitleFailed(String errorCode, boolean isNetError);

    void getEZiveTokenSuccessed(ResEZiveTokenDto dto);

    void getEZiveTokenFailed(String errorCode, boolean isNetError);

    void submitCameraSuccessed(ResApplyCommentDto result);

    void submitCameraFailed(String errorCode, boolean isNetError);


    /**
     * Unlike submitCameraSuccessed, this also passes postType back with the result, so the view
     * gets both values in one call.
     */
    void submitGbCameraSuccessed(ResApplyCommentDto result, String postType);


    void getDVRAisleDataSuccessed(ResLiveBoxChannel data);

    void getDVRAisleDataFailed(String errorCode, boolean isNetError);

    void getEZiveListSuccessed(ResEZiveDeviceDto data);

    void getEZiveListFailed(String errorCode, boolean isNetError);

    /**
     * No matching failure method exists here, so this interface has no way to report a failed
     * EZive token submission.
     */
    void submitEZiveTokenSuccessed(ResStoreIdDto s);


    /**
     * 获取门店归属开放平台信息
     */
    void getStoreBindingSuccessed(ResStoreBindingDto dto);

    /**
     * 获取门店归属开放平台信息失败
     */
    void getStoreBindingFailed(String errorCode, boolean isNetError);
}
