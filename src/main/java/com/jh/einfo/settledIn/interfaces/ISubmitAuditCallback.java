package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResBusinessLicenseDto;

/** Told the result of sending an application for review. */
public interface ISubmitAuditCallback extends IBasePresenterCallback {
    void submitAuditSuccessed(ResBusinessLicenseDto data);

    void submitAuditFailed(String msg, boolean isNoNetWork);
}
