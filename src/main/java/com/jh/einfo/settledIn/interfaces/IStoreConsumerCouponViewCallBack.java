/*
 * Gives the coupon screen the same four outcomes, types and message-only failures as
 * IStoreConsumerCouponCallBack.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.GetStoreCouponByStoreIdRes;
import com.jh.einfo.settledIn.net.resp.SubmitStoreCouponRes;

/** The coupon step. */
public interface IStoreConsumerCouponViewCallBack extends IBaseViewCallback {
    void getDataSuccess(GetStoreCouponByStoreIdRes data);

    void getDataFail(String msg);

    void submitDataSuccess(SubmitStoreCouponRes data);

    void submitDataFail(String msg);
}
