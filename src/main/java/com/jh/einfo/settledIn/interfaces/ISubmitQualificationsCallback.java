/*
 * Reports to a presenter both the qualification submit result and the fetched qualifications; the
 * submit reply is a StoreExInfoRes, the type the extended-information step also submits with.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResQualificationsDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;

/** Told the results of the qualification step's requests. */
public interface ISubmitQualificationsCallback extends IBasePresenterCallback {
    void submitQualificationsSuccessed(StoreExInfoRes data);

    void submitQualificationsFailed(String msg, boolean isNoNetWork);

    void requestQualificationsSuccessed(ResQualificationsDto data);

    void requestQualificationsFailed(String msg, boolean isNoNetWork);
}
