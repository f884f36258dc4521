/*
 * Reports two separate requests, reading the licence and submitting it. Each has a success method
 * taking the parsed reply and a failure method taking a message and a no-network flag.
 */
package com.jh.live.storeenter.presenter.callback;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseDto;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseInfoDto;

/**
 * 门店食品经营许可证的取回与提交结果
 */
public interface ISubmitBusinessLicenseCallback extends IBasePresenterCallback {

    void requestLicenseSuccessed(ResBusinessLicenseInfoDto obj);

    void requestLicenseFailed(String errMsg, boolean isNoNetWork);

    /**
     * The submit reply is ResBusinessLicenseDto, which holds only the result and the store id, not
     * the licence fields.
     */
    void submitLicenseSuccessed(ResBusinessLicenseDto obj);

    void submitLicenseFailed(String errMsg, boolean isNoNetWork);
}
