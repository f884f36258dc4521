/*
 * Reports the coupon step's fetch and submit results to a presenter; its failures carry only a
 * message, without the no-network flag that other callbacks here pass.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.GetStoreCouponByStoreIdRes;
import com.jh.einfo.settledIn.net.resp.SubmitStoreCouponRes;

/** Told the results of the coupon step's requests. */
public interface IStoreConsumerCouponCallBack extends IBasePresenterCallback {
    void getDataSuccess(GetStoreCouponByStoreIdRes data);

    void getDataFail(String msg);

    void submitDataSuccess(SubmitStoreCouponRes data);

    void submitDataFail(String msg);
}
