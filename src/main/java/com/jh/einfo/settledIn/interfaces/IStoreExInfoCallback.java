/*
 * Reports the extended-information step's fetch and submit replies to a presenter, each in two
 * overloaded forms; failures carry a message and a no-network flag.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.ResBusniessExInfo;
import com.jh.einfo.settledIn.net.resp.StoreExInfoDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;

/** Told the results of the extended-information step's requests. */
public interface IStoreExInfoCallback extends IBasePresenterCallback {
    void successed(ResBusniessExInfo data);

    void successed(StoreExInfoDto data);

    void failed(String msg, boolean isNoNetWork);

    /**
     * Both submit forms share the single failure method submitFailed.
     */
    void submitSuccessed(StoreExInfoRes data);

    void submitSuccessed(BaseResDto data);

    void submitFailed(String msg, boolean isNoNetWork);
}
