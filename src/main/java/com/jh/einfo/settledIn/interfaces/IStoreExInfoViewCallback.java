/*
 * Gives the extended-information screen the same six replies as IStoreExInfoCallback. It adds two
 * licence-upload results keyed by business type.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.ResBusniessExInfo;
import com.jh.einfo.settledIn.net.resp.StoreExInfoDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;

/** The extended-information step. */
public interface IStoreExInfoViewCallback extends IBaseViewCallback {
    void successed(ResBusniessExInfo data);

    void successed(StoreExInfoDto data);

    void failed(String msg, boolean isNoNetWork);

    void submitSuccessed(StoreExInfoRes data);

    void submitSuccessed(BaseResDto data);

    void submitFailed(String msg, boolean isNoNetWork);

    /**
     * Same signature as licenceUploadSuccess in IStoreEnterLicence, and the failure below matches
     * too.
     */
    void licenceUploadSuccess(int businessType, String uri);

    void licenceUploadFail(int businessType);
}
