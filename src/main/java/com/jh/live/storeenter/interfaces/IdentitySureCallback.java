package com.jh.live.storeenter.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;

/**
 * Result of checking the claimant's licence code and ID number against the store.
 */
public interface IdentitySureCallback {
    void identitySureSuccess(ReqResultBase base);

    void identitySureFail(String errMsg, boolean isNoNetWork);
}
