package com.jh.live.storeenter.presenter.callback;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.dto.entity.ResStoreIdDto;
import com.jh.live.storeenter.dto.resp.GetModuleInfoRes;
import com.jh.live.storeenter.dto.resp.ResApplyCommentDto;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDto;
import com.jh.live.tasks.dtos.results.ResEZiveTokenDto;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResStoreBindingDto;

/**
 * 作用描述：presenter异步操作回调
 */
public interface IAddLiveCameraCallback extends IBasePresenterCallback {

    /**
     * 提交设备信息成功返回
     *
     * @param res 返回码
     */
    public void submitCameraSuccessed(ResApplyCommentDto res);
    /**
     * Success counterpart for the Gb camera submission. Unlike submitCameraSuccessed, it also
     * hands back the device name.
     */
    public void submitGbCameraSuccessed(ResApplyCommentDto res,String deviceName);

    /**
     * 提交设备信息失败返回
     *
     * @param errMsg      错误信息
     */
    public void submitCameraFailed(String errMsg, boolean isNoNetWork);

    /**
     * 获取EZive的token成功返回
     *
     * @param res 返回码
     */
    public void getEZiveTokenSuccessed(ResEZiveTokenDto res);
    /**
     * Success for submitting the EZive token. It receives a ResStoreIdDto, not the token DTO.
     */
    public void submitEZiveTokenSuccessed(ResStoreIdDto res);

    /**
     * 获取EZive的token失败返回
     *
     * @param errMsg      错误信息
     */
    public void getEZiveTokenFailed(String errMsg, boolean isNoNetWork);

    /**
     * 获取EZive的设备列表信息成功返回
     *
     * @param res 返回码
     */
    public void getEZiveListSuccessed(ResEZiveDeviceDto res);

    /**
     * 获取EZive的设备列表信息失败返回
     *
     * @param errMsg      错误信息
     */
    public void getEZiveListFailed(String errMsg, boolean isNoNetWork);


    /**
     * 获取DVR设备的通道数成功
     *
     * @param res 返回码
     */
    public void getDVRAisleDataSuccessed(ResLiveBoxChannel res);

    /**
     * 获取DVR设备的通道数失败
     *
     * @param errMsg      错误信息
     */
    public void getDVRAisleDataFailed(String errMsg, boolean isNoNetWork);

    /**
     * 获取门店绑定失败返回
     *
     * @param errMsg      错误信息
     */
    public void getStoreBindingFailed(String errMsg, boolean isNoNetWork);
    /**
     * Success counterpart of getStoreBindingFailed above.
     */
    public void getStoreBindingSuccessed(ResStoreBindingDto res);


    /**
     * 获取模式列表成功返回
     *
     * @param res 返回码
     */
    public void getModuleInfoSuccess(GetModuleInfoRes res);

    /**
     * 获取模式列表失败返回
     *
     * @param errMsg      错误信息
     */
    public void getModuleInfoFail(String errMsg, boolean isNoNetWork);

    /**
     * 获取集成直播接口成功返回
     *
     * @param res 返回码
     */
    public void getLiveTitleSuccessed(ResLiveTitleInfos res);

    /**
     * 获取集成直播接口失败返回
     *
     * @param errMsg      错误信息
     */
    public void getLiveTitleFailed(String errMsg, boolean isNoNetWork);




}
