/*
 * Tells the review screen the licence reply on success, or a message with a no-network flag on
 * failure.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResBusinessLicenseDto;

/** The review step. */
public interface ISubmitAuditViewCallback extends IBaseViewCallback {
    void submitAuditSuccessed(ResBusinessLicenseDto data);

    void submitAuditFailed(String msg, boolean isNoNetWork);
}
