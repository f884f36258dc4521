package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseDto;
import com.jh.live.tasks.dtos.results.ResClaimInfoDto;

/**
 * Results of the claim page: the store's claim info and its business licence status.
 */
public interface IClaimStoreCallback extends IBasePresenterCallback {
    void requestClaimInfoSuccessed(ResClaimInfoDto data);

    void requestClaimInfoFailed(String msg, boolean isNoNetWork);

    void requestClaimStatusSuccessed(ResBusinessLicenseDto data);

    void requestClaimStatusFailed(String msg, boolean isNoNetWork);
}
